/*
 * Returns the given context's executor that runs tasks on its main thread.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class MainExecutors {
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
