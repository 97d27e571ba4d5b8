/*
 * A marker interface without members; SnapshotBase implements it.
 */
package app.core;

public interface StateSnapshot {
}
