package app.core;

import kotlin.LazyThreadSafetyMode;

/** The kotlin.LazyThreadSafetyMode values under the name callers use. */
public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;
    public static final LazyThreadSafetyMode SYNCHRONIZED = LazyThreadSafetyMode.SYNCHRONIZED;

    private LazyMode() {
    }
}
