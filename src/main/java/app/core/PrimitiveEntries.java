package app.core;

/**
 * The primitive entries that a PrimitiveSetWrapper combines into one object.
 */
public final class PrimitiveEntries {
}
