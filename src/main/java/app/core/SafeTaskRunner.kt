package app.core

/**
 * Waits on [tracker], then executes the provided [task] inside a try/catch block.
 */
private class SafeTaskRunner(
    private val tracker: VpnStatsTracker,
    private val task: Function0<*>,
) {
    suspend fun create() {
        with(NetworkInfoUtils) { tracker.awaitConnectionState() }
        // Task failures are printed and swallowed, so they never reach the caller.
        try {
            task.invoke()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
