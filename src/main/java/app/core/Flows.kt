package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/** kotlinx.coroutines cancel calls and androidx repeatOnLifecycle under the names callers use. */
object Flows {
    @JvmStatic
    fun cancel(job: Job) = job.cancel(null)

    @JvmStatic
    fun cancel(channel: ReceiveChannel<*>) = channel.cancel(null)

    suspend fun repeatWhileInState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)
}
