/*
 * Java-callable forms of Kotlin's list plus and joinToString, with the joinToString defaults
 * chosen by a bitmask.
 */
package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections helpers as the callers name them. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Returns a new list with the element appended; the given collection is left unchanged.
     */
    public static <T> List<T> plus(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, CharSequence truncated, int defaultsMask) {
        // Bit 2 empties the prefix, bit 4 the postfix, and bit 16 sets truncated to three dots;
        // other bits are ignored. The limit of -1 means truncated never appears. Example: [1, 2]
        // with separator ", " and mask 6 gives "1, 2".
        return CollectionsKt.joinToString(iterable, separator, (defaultsMask & 2) != 0 ? "" : prefix,
                (defaultsMask & 4) != 0 ? "" : postfix, -1, (defaultsMask & 16) != 0 ? "..." : truncated, null);
    }
}
