/*
 * Value object that pairs a stored event id with its transport context and event. Equality,
 * hashing and the string form all use these three fields.
 */
package app.core;

public final class PersistedEvent {

    public final long eventId;
    public final TransportContext transportContext;
    public final EventInternal event;

    public PersistedEvent(long j, TransportContext transportContext, EventInternal eventInternal) {
        this.eventId = j;
        this.transportContext = transportContext;
        this.event = eventInternal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEvent)) {
            return false;
        }
        PersistedEvent persistedEvent = (PersistedEvent) obj;
        // Equal only when the id and both objects are equal; either object being null throws
        // NullPointerException.
        return this.eventId == persistedEvent.eventId && this.transportContext.equals(persistedEvent.transportContext) && this.event.equals(persistedEvent.event);
    }

    @Override
    public final int hashCode() {
        // The 64-bit id is folded to 32 bits by XORing its high half into its low half. Each field
        // is then mixed in by XOR and multiplication by 1000003, so fields that are equal in every
        // part give equal hashes.
        long j = this.eventId;
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PersistedEvent{id=" + this.eventId + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
