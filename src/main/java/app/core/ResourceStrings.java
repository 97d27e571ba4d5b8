package app.core;

/**
 * Reads a string resource through the application context.
 */
public final class ResourceStrings {
    private ResourceStrings() {
    }

    public static String get(int resId, String message) {
        String string = AppContext.get().getString(resId);
        KotlinIntrinsics.checkNotNullExpressionValue(string, message);
        return string;
    }
}
