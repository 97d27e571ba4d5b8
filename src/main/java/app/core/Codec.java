/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.core;

public interface Codec {
}
