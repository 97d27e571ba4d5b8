/*
 * Returns the global Koin instance, so startKoin must have run first.
 */
package app.core;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class KoinHolder {
    private KoinHolder() {
    }

    public static Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
