/*
 * Forwards array-to-list conversions to Kotlin's collection helpers.
 */
package app.core;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** kotlin.collections list builders as the callers name them. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * The list is backed by the array, so a write to either shows in both.
     */
    public static <T> List<T> asList(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
