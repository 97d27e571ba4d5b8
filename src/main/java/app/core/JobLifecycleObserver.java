/*
 * Lifecycle callback that ties one coroutine job to a pair of lifecycle events. The start event
 * launches the block, wrapped with the exception handler, through AppScope.launchJob and stores
 * the job in the shared jobHolder. The stop event cancels that job and clears the holder.
 * ON_DESTROY sends UNIT to destroyHandler.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

public final class JobLifecycleObserver implements LifecycleEventCallback {

    public final Lifecycle.Event startEvent;
    public final ValueRef jobHolder;
    public final CoroutineContextOwner scope;
    public final Lifecycle.Event stopEvent;
    public final SignalSink destroyHandler;
    public final TaskBlock block;
    public final BlockCallback exceptionHandler;

    public JobLifecycleObserver(Lifecycle.Event startEvent, ValueRef jobHolder, CoroutineContextOwner scope, Lifecycle.Event stopEvent, SignalChannel destroyHandler, TaskBlockImpl block, BlockCallback exceptionHandler) {
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.destroyHandler = destroyHandler;
        this.block = block;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, Lifecycle.Event lifecycleEvent) {
        ValueRef jobHolder = this.jobHolder;
        if (lifecycleEvent == this.startEvent) {
            ObserverLaunchBlock launchBlock = new ObserverLaunchBlock(this.block, this.exceptionHandler, null);
            // The returned job replaces any value already in the holder.
            jobHolder.value = AppScope.launchJob(this.scope, null, null, launchBlock, 3);
            return;
        }

        // Not exclusive with the destroy check below: if stopEvent is ON_DESTROY, a single event
        // both cancels the job and signals destroyHandler.
        if (lifecycleEvent == this.stopEvent) {
            TaskJob job = (TaskJob) jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }
            // Cleared even when no job existed, so the next start event begins from an empty
            // holder.
            jobHolder.value = null;
        }

        if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
            this.destroyHandler.send(UnitValue.UNIT);
        }
    }

}
