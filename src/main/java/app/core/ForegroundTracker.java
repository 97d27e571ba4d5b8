/*
 * A singleton lifecycle owner that counts resumes and reports ON_RESUME through its
 * LifecycleRegistry. Only the step of resumeCount from 0 to 1 matters. The first such step
 * dispatches ON_RESUME, and later ones cancel pauseRunnable if it is pending on handler.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import android.os.Handler;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker implements LifecycleOwner {
    public static final long TIMEOUT_MS = 700;
    public static final ForegroundTracker instance = new ForegroundTracker();
    public Handler handler;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public int resumeCount;
    public boolean paused = true;
    public boolean firstResume = true;
    public int startCount;
    public final HideProgressRunnable pauseRunnable = new HideProgressRunnable(this, 21);
    public final KeyDerivation stopRunnable = new KeyDerivation(this, 5);

    public final void onResume() {
        int count = this.resumeCount + 1;
        this.resumeCount = count;
        // A count of 2 or more means something was already resumed, so nothing is done.
        if (count == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.firstResume = false;
                return;
            }
            Handler handler = this.handler;
            // handler must be assigned before any resume after the first, or this check throws.
            Intrinsics.checkNotNull(handler);
            handler.removeCallbacks(this.pauseRunnable);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
