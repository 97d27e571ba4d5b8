package app.core

/**
 * Stand-in for the shadowsocks library's process pool (GuardedProcessPool, renamed): starts the
 * given command line as a process and stops every process it started on close.
 */
class ProcessPool {
    private val processes = ArrayList<Process>()

    fun start(cmd: List<String>, onRestartCallback: (() -> Unit)?): Process =
        ProcessBuilder(cmd).redirectErrorStream(true).start().also { processes.add(it) }

    fun close() {
        processes.forEach { it.destroy() }
        processes.clear()
    }
}
