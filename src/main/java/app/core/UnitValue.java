/*
 * Single shared instance whose toString returns kotlin.Unit.
 */
package app.core;

public final class UnitValue {
    public static final UnitValue UNIT = new UnitValue();

    public String toString() {
        return "kotlin.Unit";
    }
}
