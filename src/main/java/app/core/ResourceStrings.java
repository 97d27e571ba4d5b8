package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads a string resource through the application context.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String get(int resId, String message) {
        String string = AppContext.get().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }
}
