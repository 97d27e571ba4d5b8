package app.core;

import java.util.Collection;

/** The size hint Kotlin's collection builders take (collectionSizeOrDefault). */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
