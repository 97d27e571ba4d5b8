/*
 * Observable value that drives a Loader. It registers itself as the loader's listener with id 0,
 * starts loading when it gains an active observer and stops loading when it loses the last one. It
 * keeps one owner and observer pair so the current data can be delivered again. pendingLoader is
 * reset only after a new value has been set.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;

import androidx.loader.content.Loader;
import androidx.core.util.DebugUtils;

public final class LoaderInfo extends LiveValue implements LoaderObserver {
    public LifecycleOwner owner;
    public LoaderData cachedData;
    public final int loaderId;
    public final Bundle args;
    public final Loader loader;

    public Loader pendingLoader;

    public LoaderInfo(Loader loader) {
        this.loaderId = 0;
        this.args = null;
        this.loader = loader;
        this.pendingLoader = null;
        // Registered as listener 0, which matches loaderId.
        loader.registerListener(0, this);
    }

    @Override
    public final void onActive() {
        this.loader.startLoading();
    }

    @Override
    public final void onInactive() {
        this.loader.stopLoading();
    }

    /**
     * Clearing owner and cachedData here makes a later redeliverData do nothing until they are set
     * again.
     */
    @Override
    public final void removeObserver(NodeConfig config) {
        super.removeObserver(config);
        this.owner = null;
        this.cachedData = null;
    }

    @Override
    public final void setValue(Object obj) {
        super.setValue(obj);
        // Resetting after super.setValue means the new value is already published when the pending
        // loader is discarded.
        Loader loader = this.pendingLoader;
        if (loader != null) {
            loader.reset();
            this.pendingLoader = null;
        }
    }

    /**
     * Removing and re-adding the same observer with its owner makes the observer receive the
     * current value again. It returns early when either the owner or the observer is missing.
     */
    public final void redeliverData() {
        LoaderData loaderData;
        LifecycleOwner lifecycleOwner = this.owner;
        if (lifecycleOwner == null || (loaderData = this.cachedData) == null) {
            return;
        }
        super.removeObserver(loaderData);
        observe(lifecycleOwner, loaderData);
    }

    @Override
    public final String toString() {
        // Produces the identity hash in hex, then " #" and the id (always 0 from the constructor),
        // then the loader's short class tag.
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.loaderId);
        sb.append(" : ");
        DebugUtils.buildShortClassTag(this.loader, sb);
        sb.append("}}");
        return sb.toString();
    }
}
