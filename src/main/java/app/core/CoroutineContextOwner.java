package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface CoroutineContextOwner extends CoroutineScope {
    /**
     * Implementations expose one CoroutineContext through this getter.
     */
    CoroutineContext getCoroutineContext();
}
