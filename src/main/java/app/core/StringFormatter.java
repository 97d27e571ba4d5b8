/*
 * Static helpers that return the global DependencyContext, read resource strings through the
 * application context, and finish a builder with a value.
 */
package app.core;

/**
 * Strings of the application context, and the global Koin under this name.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static DependencyContext getInstance() {
        return DependencyContext.get();
    }

    public static String getString(int resId, String message) {
        String string = AppContext.requireContext().getString(resId);
        // The message names the call site if getString returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }

    public static String format(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
