package app.core

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Stand-in for the shadowsocks library's process pool (GuardedProcessPool, renamed): a scope that
 * starts the given command lines as processes; cancelling it stops every process it started.
 */
class ProcessPool : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()
    private val processes = CopyOnWriteArrayList<Process>()

    init {
        coroutineContext[Job]!!.invokeOnCompletion { processes.forEach { it.destroy() } }
    }

    fun start(cmd: List<String>, onRestartCallback: (() -> Unit)?): Process =
        ProcessBuilder(cmd).redirectErrorStream(true).start().also { processes.add(it) }
}
