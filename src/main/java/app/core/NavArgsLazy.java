/*
 * Wraps androidx's NavArgsLazy so callers can hold it as a plain Kotlin Lazy; both members pass
 * straight through.
 */
package app.core;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * A fragment's navigation-arguments lazy, handing on to androidx's NavArgsLazy.
 */
public final class NavArgsLazy implements Lazy<NavArgs> {
    public final androidx.navigation.NavArgsLazy<NavArgs> lazy;

    public NavArgsLazy(KClass argsClass, Function0 argumentProducer) {
        // These are unchecked casts: the producer must return the argument Bundle and argsClass
        // must be a NavArgs class, or getValue fails.
        this.lazy = new androidx.navigation.NavArgsLazy<NavArgs>((KClass<NavArgs>) argsClass, (Function0<Bundle>) argumentProducer);
    }

    @Override
    public final NavArgs getValue() {
        // The arguments are parsed on the first call and then cached by the wrapped lazy.
        return this.lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
