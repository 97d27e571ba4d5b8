/*
 * A checked exception type declaring no constructors, fields or methods.
 */
package app.core;

public final class EventStoreException extends Exception {
}
