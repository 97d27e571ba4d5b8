/*
 * Passes null checks, equality and the uninitialized-property error to the Kotlin runtime's
 * Intrinsics, so Java code can call them as static helpers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin runtime checks under their shrunk name. */
public class qI {
    public static void n(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Two nulls count as equal; otherwise the first value's equals decides.
     */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void Z(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
