package app.core;

/**
 * Serializer of an enum class by its constants' names; its descriptor is built lazily from
 * {@link #entries} (SwitchLambda kind 2).
 */
public final class EnumSerializer {
    public final Enum[] entries;

    public EnumSerializer(Enum[] entries) {
        this.entries = entries;
    }
}
