/*
 * Single shared SizeDimension instance whose toString gives Dimension.Undefined.
 */
package app.core;

public final class UndefinedDimension extends SizeDimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

    public String toString() {
        return "Dimension.Undefined";
    }
}
