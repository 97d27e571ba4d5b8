package app.core;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null and equality checks under a short name: hands on to kotlin.jvm.internal.Intrinsics. */
public final class AN {
    private AN() {
    }

    /** checkNotNullParameter. */
    public static void o(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** areEqual. */
    public static boolean g(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
