/*
 * Interface with no members, used only as a type.
 */
package app.core;

public interface PlaceholderMarker {}
