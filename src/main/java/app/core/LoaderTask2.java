/*
 * Runs a loader's background work on an executor thread and always hands the outcome to
 * postResult, with null when the work throws.
 */
package app.core;

import android.os.Binder;

import java.util.concurrent.Callable;

public final class LoaderTask2 implements Callable {
    public final AsyncTaskBase loader;
    public Object[] params;

    public LoaderTask2(AsyncTaskBase loader) {
        this.loader = loader;
    }

    public final Object call() {
        Object result = null;
        this.loader.invoked.set(true);
        try {
            // Priority 10 is Android's background thread priority, which keeps the load below UI
            // work.
            android.os.Process.setThreadPriority(10);
            LoadTask task = (LoadTask) loader;
            result = task.owner.onLoadInBackground();
            Binder.flushPendingCommands();
            return result;
        } catch (Throwable th) {
            loader.cancelled.set(true);
            throw th;
        } finally {
            loader.postResult(result);
        }
    }
}
