package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;

/** Enum entries (kotlin.enums.EnumEntriesKt) and the serializers' empty array, as callers name them. */
public final class RuntimeHelpers {
    public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];

    private RuntimeHelpers() {
    }

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
