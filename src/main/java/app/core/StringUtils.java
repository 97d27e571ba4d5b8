/*
 * Static wrappers over kotlin.text and StringBuilder for joining, searching, blank and empty
 * checks, and literal replacement.
 */
package app.core;

import kotlin.text.StringsKt;

/** kotlin.text string helpers as the callers name them. */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * Each part is appended in its string form, so a null part appears as "null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /**
     * Empty text and whitespace-only text both count as blank.
     */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /**
     * Unlike isBlank, a text made only of spaces is not empty here.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
