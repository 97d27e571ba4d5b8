/*
 * Waits for the client to be ready, restores event state from storage, then processes channel
 * events in order. The previous session id is read only when no session is current. A missing or
 * non-numeric value becomes -1, or 0 for the last event id.
 */
package app.core

class SessionStateLoader(
    private val manager: EventSessionManager
) {
    suspend operator fun invoke() {
        manager.client.readiness.await()

        if (manager.sessionId == null) {
            val previousSessionId = manager.client.storage.read(StorageKey.PREVIOUS_SESSION_ID)
            manager.previousSessionId.set(previousSessionId?.toLongOrNull() ?: -1L)
        }

        manager.lastEventId = manager.client.storage.read(StorageKey.LAST_EVENT_ID)?.toLongOrNull() ?: 0L
        manager.lastEventTime = manager.client.storage.read(StorageKey.LAST_EVENT_TIME)?.toLongOrNull() ?: -1L

        // The loop suspends between events and ends only when the channel is closed.
        for (event in manager.eventChannel) {
            manager.processEvent(event)
        }
    }
}
