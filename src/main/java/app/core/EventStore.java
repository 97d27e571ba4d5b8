/*
 * Interface for loading stored events and saving one event, which may throw EventStoreException.
 */
package app.core;

import java.util.List;

public interface EventStore {

    List loadEvents();

    void saveEvent(EventRecord record) throws EventStoreException;
}
