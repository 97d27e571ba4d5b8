/*
 * When the ViewModel is cleared, closes the held scope if it is still open, doing so under the
 * scope's own monitor, then drops the reference so that later calls do nothing.
 */
package app.core;

public final class ScopeReleaser extends ViewModelBase {
    public Scope scope;

    @Override
    public final void onCleared() {
        Scope scope = this.scope;
        if (scope != null && !scope.closed) {
            ((TypedHolder) scope.holder.logger).logDebug("Closing scope " + this.scope);
            ScopeFactory scopeFactory = new ScopeFactory(scope, 14);
            synchronized (scope) {
                scopeFactory.invoke();
            }
        }
        this.scope = null;
    }
}
