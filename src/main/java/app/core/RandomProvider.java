/*
 * Returns the Random held by an IndexedThreadLocal, failing the not-null check if the holder
 * yields null.
 */
package app.core;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class RandomProvider extends PlatformRandom {
    public final IndexedThreadLocal randomHolder = new IndexedThreadLocal(9);

    @Override
    public final Random getRandom() {
        Object value = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
