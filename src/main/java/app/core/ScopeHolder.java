/*
 * Owns a coroutine scope on the background dispatcher and exposes that scope's context through
 * getCoroutineContext. At construction it launches a CollectEventsBlock over an IndexedFlow of
 * SharedFlows.events, with a DispatchingCallback bound to this holder.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.LazyKt;

public final class ScopeHolder implements CoroutineContextOwner {
    public final CoroutineScope scope;
    public final ProfileManager channel = new ProfileManager();

    public static final ScopeHolderCompanion Companion = new ScopeHolderCompanion();
    /**
     * The shared instance is built on first access of the Lazy, not when the class loads.
     */
    public static final Lazy instance = LazyKt.lazy(new SharedValueFactory(26));

    public ScopeHolder() {
        this.scope = CoroutineScopeKt.CoroutineScope(AppDispatchers.background);
        IndexedFlow flow = new IndexedFlow(SharedFlows.events, 0);
        DispatchingCallback function2Callback = new DispatchingCallback(this, 8);
        AppScope.launch(this, null, null, new CollectEventsBlock(flow, function2Callback, null), 3);
    }

    @Override // app.core.CoroutineContextOwner
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
