/*
 * Static Java entry points to Kotlin collection functions; each call just forwards its arguments.
 */
package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** kotlin.collections helpers as the callers name them. */
public final class ListHelpers {
    private ListHelpers() {
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /**
     * Returns a new list and leaves both inputs unchanged.
     */
    public static <T> List<T> plus(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /**
     * Appends the sequence's elements after the iterable's elements.
     */
    public static <T> List<T> plusAll(Iterable<? extends T> iterable, Sequence<? extends T> elements) {
        return CollectionsKt.plus(iterable, elements);
    }

    /**
     * Drops duplicates and keeps the order in which elements were first seen.
     */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
