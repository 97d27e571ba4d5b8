/*
 * Two static names for kotlin.enums.EnumEntriesKt.enumEntries. Each turns an enum's values array
 * into an EnumEntries list, and both give equal results for the same array.
 */
package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** kotlin.enums.EnumEntriesKt.enumEntries as the callers name it. */
public final class ArrayFactory {
    private ArrayFactory() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    public static <E extends Enum<E>> EnumEntries<E> asEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
