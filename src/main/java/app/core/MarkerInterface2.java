/*
 * Declares no members of its own; it only extends Bu under another name.
 */
package app.core;

public interface MarkerInterface2 extends Bu {
}
