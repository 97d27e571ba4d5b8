/*
 * Waits for the owner's readiness, then emits one Unit event on its bus.
 */
package app.core

class FlowEmitCoroutine(private val owner: EventOwner) {
    suspend fun run() {
        owner.readiness.await()
        owner.eventBus.events.emit(Unit)
    }
}
