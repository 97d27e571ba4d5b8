/*
 * Executor whose kind picks where a task runs. Kind 0 uses the app container's executor, kind 1
 * runs the task inline on the caller's thread, and any other kind launches it in the application
 * scope wrapped as a continuation.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {

    public final int kind;

    public TaskExecutor(int i) {
        this.kind = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        if (i == 0) {
            AppContainer.getInstance().delegate.executor.execute(runnable);
        } else if (i != 1) {
            if (i != 2) {
                // Kinds other than 0, 1 and 2 are wrapped in ActionContinuation; kind 2 is wrapped
                // in RunnableContinuation.
                AppScope.launch(ApplicationScope.INSTANCE, null, null, new ActionContinuation(runnable, null), 3);
            } else {
                AppScope.launch(ApplicationScope.INSTANCE, null, null, new RunnableContinuation(runnable, null), 3);
            }
        } else {
            runnable.run();
        }
    }
}
