package app.core

class PairedSuspendCoroutine(private val first: ServerFlow, private val second: Function2Callback) {
    suspend fun run() {
        // Suspends while first is collected, passing its values to second.
        first.collect(second)
    }
}
