/*
 * Runs a handed-in task on the next draw of an activity's decor view, and stops observing draws
 * once the activity reports being fully drawn or ten seconds of uptime pass with no task waiting.
 * registerOnDraw attaches the instance as a draw listener, execute stores the task and forces a
 * redraw, and onDraw runs it. Removing the listener goes through run(), which is posted to the
 * view rather than called from onDraw.
 */
package app.core;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.ComponentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class FullyDrawnDelegate implements java.util.concurrent.Executor, ViewTreeObserver.OnDrawListener, Runnable {

    public final ComponentActivity activity;
    /**
     * Set once at construction; a delegate created at uptime 5000 ms gives up listening at 15000
     * ms if no task is waiting then.
     */
    public final long deadlineMillis;
    public Runnable pendingRunnable;
    public boolean drawPending;

    public FullyDrawnDelegate(ComponentActivity componentactivity) {
        activity = componentactivity;
        deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    public final void registerOnDraw(View decorView) {
        // drawPending keeps the listener from being added twice to the same observer.
        if (!drawPending) {
            drawPending = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        pendingRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        if (drawPending) {
            // invalidate() may only be called on the main thread, so other threads use
            // postInvalidate(), which schedules the redraw there.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper()))
                decorView.invalidate();
            else
                decorView.postInvalidate();
        } else
            decorView.postOnAnimation(new HideProgressRunnable(this, 6));
    }

    @Override
    public final void onDraw() {
        Runnable pending = pendingRunnable;
        if (pending != null) {
            pending.run();
            pendingRunnable = null;
            androidx.activity.FullyDrawnReporter fullyDrawnReporter = activity.getFullyDrawnReporter();
            boolean isFullyDrawnReported = fullyDrawnReporter.isFullyDrawnReported();
            // Stop listening for draws once the activity has reported being fully drawn.
            if (isFullyDrawnReported) {
                drawPending = false;
                // Removal is posted because ViewTreeObserver rejects removing an OnDrawListener
                // while it is dispatching draw callbacks.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadlineMillis) {
            drawPending = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
