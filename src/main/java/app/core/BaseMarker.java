/*
 * Empty abstract base class with no members, shared by subclasses only as a type.
 */
package app.core;

public abstract class BaseMarker {
}
