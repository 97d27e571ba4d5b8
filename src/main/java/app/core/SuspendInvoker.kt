package app.core

/**
 * Calling an instance hands the collector to owner.collectTo and suspends until that returns.
 */
class SuspendInvoker(private val owner: CollectorSource) {
    suspend operator fun invoke(scope: Function2Callback) {
        owner.collectTo(scope)
    }
}
