package app.core

/**
 * Passes a single value to the stored handler.
 */
private class SuspendedHandlerRunner(
    /** Handler that receives the value. */
    private val handler: Function2Callback,
) {
    /** Executes stored handler with provided argument. */
    suspend fun create(value: Any) {
        // Any exception from the handler reaches the caller uncaught.
        handler.emit(value)
    }
}
