/*
 * Static wrappers that forward to kotlin.text for searching, zero-padding, splitting and cutting
 * strings; both splits match case exactly.
 */
package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/** kotlin.text split/substring helpers as the callers name them. */
public final class StringSplitter {
    private StringSplitter() {
    }

    /**
     * Returns the first index of string at or after startIndex, or -1 when it is absent.
     */
    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    /**
     * Pads with leading '0' characters up to length: length 3 and "7" give "007", and a longer
     * text comes back unchanged.
     */
    public static String padLeft(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /**
     * A limit of 0 puts no bound on the number of parts.
     */
    public static List<String> split(CharSequence text, char[] delimiters, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, limit);
    }

    /**
     * When the delimiter is absent, the missing value is returned instead.
     */
    public static String substringAfterLast(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(String text, String delimiter, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    /**
     * When the delimiter is absent, the whole text comes back.
     */
    public static String substringAfter(String text, String delimiter) {
        return StringsKt.substringAfter(text, delimiter, text);
    }
}
