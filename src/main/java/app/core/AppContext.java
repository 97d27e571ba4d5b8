/*
 * Keeps the application context in a static field that requireContext and get both read. While the
 * field is still null, both throw IllegalStateException instead of returning null. INSTANCE
 * carries kind -1 through the private constructor, and JOB_KEY exposes the coroutine Job key.
 */
package app.core;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/**
 * The process-wide application context, set by the Application before anything else runs.
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();

    public static final CoroutineContext.Key<Job> JOB_KEY = Job.Key;

    public static Context context;

    public final int kind;

    private AppContext() {
        this(-1);
    }

    public AppContext(int kind) {
        this.kind = kind;
    }

    public static Context requireContext() {
        Context context = AppContext.context;
        if (context == null) {
            throw new IllegalStateException("Application context is not set");
        }
        return context;
    }

    public static Context get() {
        return requireContext();
    }
}
