/*
 * Exposes the coroutine suspended marker as one shared static constant.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class CoroutineDefaults {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
