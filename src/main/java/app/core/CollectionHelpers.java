/*
 * Java-callable wrappers for Kotlin's addAll over an Iterable and for building an enum's entries
 * list from its values array.
 */
package app.core;

import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** kotlin.collections addAll and enum entries, as the callers name them. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        // True when the collection changed, meaning at least one element was added.
        return CollectionsKt.addAll(collection, elements);
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
