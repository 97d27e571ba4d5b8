/*
 * A Service whose Scope is created lazily through a ScopeFactory, forced into existence in
 * onCreate and closed in onDestroy.
 */
package org.koin.android.scope;

import android.app.Service;

import kotlin.Lazy;
import app.core.Scope;
import app.core.ScopeFactory;
import app.core.ValueProvider;
import kotlin.LazyKt;

public abstract class ScopeService extends Service implements ValueProvider {

    public final Lazy l = LazyKt.lazy(new ScopeFactory(this, 16));

    @Override
    public final Scope a() {
        return (Scope) l.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Forces the lazy scope to be created at service start and fails fast if the factory
        // yields null.
        if (a() == null) {
            throw new IllegalStateException("Required value was null.".toString());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Scope scope = a();
        ScopeFactory closeAction = new ScopeFactory(scope, 14);
        // The close action runs while holding the scope's own monitor, so it cannot interleave
        // with other code synchronized on that scope.
        synchronized (scope) {
            closeAction.invoke();
        }
    }
}
