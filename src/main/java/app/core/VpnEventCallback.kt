package app.core

import kotlin.coroutines.Continuation

/**
 * Collector of one of the flows of [VpnEvents] (kind 0 purchases, 1 purchase updates, 2 start
 * time, 3 stats): keeps the latest value of that flow; a purchase goes on to the purchase handling
 * (PurchaseCallback arity 0).
 */
class VpnEventCallback(private val events: VpnEvents, private val kind: Int) : Function2Callback {
    override suspend fun emit(value: Any?) {
        events.latest[kind] = value
        if (kind == 0) PurchaseCallback(events.purchases, 0).emit(value)
    }
}
