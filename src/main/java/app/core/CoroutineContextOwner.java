package app.core;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineContextOwner {
    /**
     * Implementations expose one CoroutineContext through this getter.
     */
    CoroutineContext getCoroutineContext();
}
