package app.core;

import com.caltarex.component.view.ToolbarProgressView;
import com.caltarex.vpn.subscription.BuySubscriptionFragment;

/** Merged Runnable; the kind picks what runs (the kinds its callers pass). */
public final class HideProgressRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public HideProgressRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                // Posted after the paywall's view is created: redraws the scroll view's fading edge.
                ((BuySubscriptionFragment) target).getBinding().contentContainer.invalidate();
                return;
            case 6: {
                // Runs the runnable waiting for the next frame once, then drops it.
                FullyDrawnDelegate delegate = (FullyDrawnDelegate) target;
                Runnable pending = delegate.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    delegate.pendingRunnable = null;
                }
                return;
            }
            case 25:
                // The progress timeout ran out: the bar completes and fades out.
                ((ToolbarProgressView) target).setProgress(1.0f);
                return;
            default:
                throw new IllegalArgumentException("HideProgressRunnable kind " + kind);
        }
    }
}
