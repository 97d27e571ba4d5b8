/*
 * Empty abstract base class with only a public no-argument constructor.
 */
package app.core;

public abstract class BaseMarker2 {
    public BaseMarker2() {
    }
}
