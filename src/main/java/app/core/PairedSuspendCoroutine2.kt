package app.core

class PairedSuspendCoroutine2(private val first: ConnectionFlow, private val second: ConnectionCollector) {
    suspend fun run() {
        // Suspends while the connection flow is collected into the collector.
        first.collect(second)
    }
}
