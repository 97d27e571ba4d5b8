/*
 * Builds a channel producer that registers a subscriber on a store, hands it the current state and
 * removes it when the channel closes.
 */
package app.core

fun storeObserverCoroutine(storeOwner: StoreOwner): suspend ChannelProducer.() -> Unit = {
    val subscriber = Subscriber(storeOwner, this)
    val store = storeOwner.store
    synchronized(store.lock) {
        // Runs under the store lock; a duplicate subscriber is not added again and gets no state.
        if (store.subscribers.add(subscriber)) {
            // The first subscriber reads the initial state and starts tracking.
            if (store.subscribers.size == 1) {
                store.currentState = store.readState()
                DebugLogger.get().debug(
                    StoreLogging.tag(),
                    store.javaClass.simpleName + ": initial state = " + store.currentState
                )
                store.startTracking()
            }
            // Later subscribers receive the state already held, without a new read.
            subscriber.onStateChanged(store.currentState)
        }
    }
    awaitClose(SubscriberRemoval(0, storeOwner, subscriber))
}
