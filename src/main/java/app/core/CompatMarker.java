/*
 * Adds no members of its own; implementers are plain Listeners carrying this extra type.
 */
package app.core;

public interface CompatMarker extends Listener {}
