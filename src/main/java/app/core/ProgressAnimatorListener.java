/*
 * Passes each ValueAnimator frame to a stored one-argument function. onAnimationUpdate null-checks
 * both the function and the animator, then invokes the function with the animator, so the handler
 * sees every update value and fraction the animator exposes.
 */
package app.core;

import android.animation.ValueAnimator;

import com.caltarex.component.view.ToolbarProgressView;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    public final kotlin.jvm.functions.Function1 updateAction;

    /**
     * ViewActionHandler is assigned straight to a Function1 field, so it is itself a Function1 and
     * receives the animator directly.
     */
    public ProgressAnimatorListener(ViewActionHandler viewActionHandler, int variant) {
        this.variant = variant;
        this.updateAction = viewActionHandler;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int variant = this.variant;
        kotlin.jvm.functions.Function1 action = this.updateAction;
        // Variant 0 and every other value run the same checks and the same invoke call, so variant
        // does not change the result of a frame.
        switch (variant) {
            case 0:
                {
                    ToolbarProgressViewCompanion companion = ToolbarProgressView.Companion;
                    Intrinsics.checkNotNullParameter(action, "");
                    Intrinsics.checkNotNullParameter(valueAnimator, "");
                    action.invoke(valueAnimator);
                    return;
                }
            default:
                {
                    ToolbarProgressViewCompanion companion = ToolbarProgressView.Companion;
                    Intrinsics.checkNotNullParameter(action, "");
                    Intrinsics.checkNotNullParameter(valueAnimator, "");
                    action.invoke(valueAnimator);
                    return;
                }
        }
    }
}
