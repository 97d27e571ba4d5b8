/*
 * Pairs a key and a value in public final fields, rejecting a null key at construction while
 * allowing a null value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedPair extends KeyBase {

    public KeyedPair(ContextKey key2, SwitchFunction value2) {
        super();
        Intrinsics.checkNotNullParameter(key2, "key");
        this.key = key2;
        this.value = value2;
    }

    public final Object key;
    public final ValueMapper value;
}
