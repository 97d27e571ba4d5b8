/*
 * Packs a set of small deferred jobs into one Runnable, with the job chosen by an integer kind, so
 * a single class can be posted to handlers or executors from many call sites. Each constructor
 * stores a kind, a target and a payload, and run() switches on the kind. Each branch casts target
 * and payload to the types it expects, then does its work on whatever thread calls run(). The jobs
 * include chaining and cancelling futures, fanning out to listeners and observers, building
 * date-picker error text, applying fragment effects, finishing scheduled jobs and posting a
 * delayed profile install.
 */
package app.core;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.github.shadowsocks.aidl.TrafficStats;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredAction implements Runnable
{
    /**
     * Selects the branch in run(). Any value outside 0 to 14 falls to the default branch, which
     * propagates cancellation to an inner future.
     */
    public final int kind;
    /**
     * The object run() acts on. Its runtime type must match the cast in the chosen branch, or
     * run() throws ClassCastException.
     */
    public final Object target;
    public final Object payload;
    
    /**
     * Always sets kind 10, so run() takes the branch that only null-checks the listener and the
     * stats.
     */
    public DeferredAction(final VpnStateListener vpnStateListener, final long n, final TrafficStats trafficStats) {
        this.kind = 10;
        this.target = vpnStateListener;
        this.payload = trafficStats;
    }
    
    /**
     * General form. The caller must pair the kind with target and payload types that match that
     * kind's branch.
     */
    public DeferredAction(final int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    
    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                final ProgressHolder progressHolder = (ProgressHolder)this.target;
                final Future innerFuture = (FutureHolder)this.payload;
                // If the outer result future already holds a cancellation marker, the inner future
                // is cancelled with interruption allowed. Otherwise nothing happens.
                if (progressHolder.resultFuture.value instanceof CancellationMarker) {
                    innerFuture.cancel(true);
                }
                return;
            }
            case 0: {
                final Runnable runnable = (Runnable)this.payload;
                final ExecutorSlot executorSlot = (ExecutorSlot)this.target;
                executorSlot.getClass();
                // The finally block releases the slot even when the runnable throws, so a failing
                // task cannot leave the slot held.
                try {
                    runnable.run();
                    return;
                }
                finally {
                    executorSlot.release();
                }
            }
            case 1: {
                final ComponentActivity componentActivity = (ComponentActivity)this.target;
                Intrinsics.checkNotNullParameter((Object)componentActivity, "");
                final BackInvokerDispatcher backInvokerDispatcher = (BackInvokerDispatcher)this.payload;
                Intrinsics.checkNotNullParameter((Object)backInvokerDispatcher, "$dispatcher");
                ComponentActivity._access$addObserverForBackInvoker(componentActivity, backInvokerDispatcher);
                return;
            }
            case 2: {
                final List list = (List)this.target;
                Intrinsics.checkNotNullParameter((Object)list, "$listenersList");
                final StateHolder stateHolder = (StateHolder)this.payload;
                Intrinsics.checkNotNullParameter((Object)stateHolder, "");
                // Listeners are called in list order, and each receives stateHolder.state as read
                // at the moment of its own call.
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ((StateListener)iterator.next()).onChanged(stateHolder.state);
                }
                return;
            }
            case 3: {
                final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker)this.target;
                final FutureHolder futureHolder = (FutureHolder)this.payload;
                Intrinsics.checkNotNullParameter((Object)constraintTrackingWorker, "");
                Intrinsics.checkNotNullParameter((Object)futureHolder, "$innerFuture");
                // The choice is made under lock q. If flag r is set, future s completes with a
                // RetryResult and the inner future is ignored. Otherwise s is made to follow the
                // inner future's outcome.
                synchronized (constraintTrackingWorker.q) {
                    if (constraintTrackingWorker.r) {
                        final EventRouter s = constraintTrackingWorker.s;
                        Intrinsics.checkNotNullExpressionValue((Object)s, "future");
                        // Reading the constant makes sure its holder class is loaded.
                        final String argumentClassName = WorkerArguments.ARGUMENT_CLASS_NAME;
                        s.set(new RetryResult());
                    }
                    else {
                        constraintTrackingWorker.s.setFuture(futureHolder);
                    }
                }
                return;
            }
            case 4: {
                final Object[] array = new Object[1];
                final com.google.android.material.datepicker.g watcher = (com.google.android.material.datepicker.g)this.target;
                final TextInputLayout textInputLayout = watcher.l;
                final Context context = textInputLayout.getContext();
                final String string = context.getString(R.string.mtrl_picker_invalid_format);
                // Spaces become non-breaking spaces so the expected pattern and the example date
                // do not wrap in the middle of the error text.
                final String formatHint = String.format(context.getString(R.string.mtrl_picker_invalid_format_use),
                        ((String)this.payload).replace(' ', '\u00a0'));
                final String example = context.getString(R.string.mtrl_picker_invalid_format_example);
                final Date date = new Date(CalendarUtils.getTodayCalendar().getTimeInMillis());
                // The example is today's date, passed through n.format, with its spaces also made
                // non-breaking.
                array[0] = watcher.n.format(date).replace(' ', '\u00a0');
                // The error has three lines: the generic invalid-format message, the expected
                // pattern, and the filled-in example.
                textInputLayout.setError(string + "\n" + formatHint + "\n" + String.format(example, array));
                watcher.a();
                return;
            }
            case 5: {
                final androidx.fragment.app.g controller = (androidx.fragment.app.g)this.target;
                Intrinsics.checkNotNullParameter((Object)controller, "");
                final ViewGroup viewGroup = (ViewGroup)this.payload;
                Intrinsics.checkNotNullParameter((Object)viewGroup, "$container");
                // Each entry in c is visited in order, and an operation is skipped when its view
                // is null.
                final Iterator iterator = controller.c.iterator();
                while (iterator.hasNext()) {
                    final androidx.fragment.app.F operation = ((EffectInfo)iterator.next()).operation;
                    final View view = operation.c.getView();
                    if (view != null) {
                        TransitionHelper.apply(operation.a, view, viewGroup);
                    }
                }
                return;
            }
            case 6: {
                final JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService)this.target;
                final JobParameters jobParameters = (JobParameters)this.payload;
                final int l2 = JobInfoSchedulerService.l;
                // Passing false tells JobScheduler the job is done and should not be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 7: {
                final TableObserver tableObserver = (TableObserver)this.target;
                final String[] array2 = (String[])this.payload;
                Intrinsics.checkNotNullParameter((Object)tableObserver, "");
                Intrinsics.checkNotNullParameter((Object)array2, "$tables");
                final InvalidationTracker invalidationTracker = tableObserver.tracker;
                // Observers get a copy of the table names, not the payload array itself.
                final String[] copy = Arrays.copyOf(array2, array2.length);
                invalidationTracker.getClass();
                Intrinsics.checkNotNullParameter((Object)copy, "tables");
                // Iteration runs while holding the lock on observerMap, and every wrapper is
                // notified with the same copied names.
                synchronized (invalidationTracker.observerMap) {
                    final Iterator iterator4 = invalidationTracker.observerMap.iterator();
                    while (((MapIterator)iterator4).hasNext()) {
                        final Map.Entry entry = (Map.Entry)((MapIterator)iterator4).next();
                        Intrinsics.checkNotNullExpressionValue((Object)entry, "(observer, wrapper)");
                        final ObserverKey observerKey = (ObserverKey)entry.getKey();
                        final ObserverWrapper observerWrapper = (ObserverWrapper)entry.getValue();
                        observerKey.getClass();
                        observerWrapper.notifyByTableNames(copy);
                    }
                    return;
                }
            }
            case 8: {
                ((ProfileInstallerInitializer)this.target).getClass();
                if (Build.VERSION.SDK_INT >= 28) {
                    final Handler create = HandlerFactory.create(Looper.getMainLooper());
                    // The delay is 5000 ms plus a random value from 0 to 999, so 5000 to 5999 ms.
                    // For example, nextInt returning 420 posts the runnable after 5420 ms.
                    create.postDelayed((Runnable)new InstallRunnable((Context)this.payload, 1), (long)(new Random().nextInt(Math.max(1000, 1)) + 5000));
                }
                else {
                    new Handler(Looper.getMainLooper()).postDelayed((Runnable)new InstallRunnable((Context)this.payload, 1), (long)(new Random().nextInt(Math.max(1000, 1)) + 5000));
                }
                return;
            }
            case 9: {
                ((ResourceDrawables)this.target).applyTypeface((Typeface)this.payload);
                return;
            }
            case 10: {
                // This kind does nothing beyond these checks: a null target or payload throws
                // here, and non-null ones return at once.
                Intrinsics.checkNotNullParameter((Object)((VpnStateListener)this.target), "$callback");
                Intrinsics.checkNotNullParameter((Object)((TrafficStats)this.payload), "$stats");
                return;
            }
            case 11: {
                final LayoutListener layoutListener = (LayoutListener)this.target;
                Intrinsics.checkNotNullParameter((Object)layoutListener, "");
                final LayoutInfo layoutInfo = (LayoutInfo)this.payload;
                Intrinsics.checkNotNullParameter((Object)layoutInfo, "$newLayoutInfo");
                // Passes the new layout info straight to the listener's consumer, on the thread
                // running this Runnable.
                layoutListener.consumer.accept(layoutInfo);
                return;
            }
            case 12: {
                final TokenHolder tokenHolder = (TokenHolder)this.target;
                Intrinsics.checkNotNullParameter((Object)tokenHolder, "");
                final ValueHolder valueHolder = (ValueHolder)this.payload;
                Intrinsics.checkNotNullParameter((Object)valueHolder, "$token");
                // Hands the token to the owner's dispatch with the fixed argument 3.
                tokenHolder.owner.dispatch(valueHolder, 3);
                return;
            }
            case 13: {
                // Passes the view array unchanged to ViewTransition.a.
                ViewTransition.a((ViewTransition)this.target, (View[])this.payload);
                return;
            }
            case 14: {
                final FlowHolder flowHolder = (FlowHolder)this.target;
                final EventRouter future = (EventRouter)this.payload;
                // Mirrors the default branch. The task starts only if the outer future is not
                // cancelled; otherwise the downstream future is cancelled so it never waits on
                // work that was never started.
                if (!(flowHolder.resultFuture.value instanceof CancellationMarker)) {
                    // start() is called here, not at construction, so the task begins only when
                    // this Runnable runs.
                    future.setFuture(flowHolder.task.start());
                }
                else {
                    future.cancel(true);
                }
                return;
            }
        }
    }
}
