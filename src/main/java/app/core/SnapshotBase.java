/*
 * Base for state snapshots whose subclasses supply newCopy, a fresh snapshot.
 */
package app.core;

public abstract class SnapshotBase implements StateSnapshot {

    public abstract StateSnapshot newCopy();
}
