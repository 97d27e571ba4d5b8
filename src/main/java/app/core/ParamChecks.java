/*
 * Thin static wrappers over Intrinsics: checkParameter throws on null, naming the parameter, and
 * areEqual compares two values with null-safe equality.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin runtime parameter checks; hands on to kotlin.jvm.internal.Intrinsics. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
