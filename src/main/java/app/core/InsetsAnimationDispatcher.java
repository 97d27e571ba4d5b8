/*
 * Walks a view tree depth first to deliver window-insets animation events to callbacks stored as
 * view tags. Each dispatch method finds a view's callback with getAnimationCallback, invokes it
 * and then recurses into a ViewGroup's children in index order. A callback whose dispatchMode is 0
 * stops the walk below it, except in dispatchApplyInsets, which visits the whole tree.
 * applyWindowInsets runs a view's own inset handling unless a listener tag is set.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import androidx.core.R;

import java.util.List;

public final class InsetsAnimationDispatcher extends InsetsAnimationBase {
    public InsetsAnimationDispatcher(int duration, Interpolator interpolator, long delay) {
        super(duration, interpolator, delay);
    }

    public static final PathInterpolator overshootInterpolator;
    public static final NoOpCallback noOpCallback;
    public static final DecelerateInterpolator decelerateInterpolator;

    static {
        // Control points (0, 1.1) and (0, 1) make the curve rise slightly above 1 before it ends
        // at 1.
        overshootInterpolator = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
        noOpCallback = new NoOpCallback(0);
        decelerateInterpolator = new DecelerateInterpolator();
    }

    public static void dispatchPrepare(View view, AnimationInsets animation) {
        WindowInsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.onAnimationPrepare(animation);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchPrepare(viewGroup.getChildAt(i), animation);
            }
        }

    }

    /**
     * Every callback found has its insets field set, but onAnimationEnd runs only while
     * stopAnimation is false. A callback with dispatchMode 0 makes it true for its whole subtree.
     * Example: if the root's callback has mode 0, it ends, and a child's callback receives only
     * the insets.
     */
    public static void dispatchApplyInsets(View view, AnimationInsets animation, WindowInsets insets, boolean stopAnimation) {
        WindowInsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.insets = insets;
            if (!stopAnimation) {
                animationCallback.onAnimationEnd(animation);
                stopAnimation = animationCallback.dispatchMode == 0;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchApplyInsets(viewGroup.getChildAt(i), animation, insets, stopAnimation);
            }

        }
    }

    public static void dispatchProgress(View view, ProgressInsets insets, List animations) {
        WindowInsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            // The insets returned by the callback, not the ones received, are passed to the
            // children, so a parent can change what its subtree sees.
            insets = animationCallback.onAnimationProgress(insets, animations);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchProgress(viewGroup.getChildAt(i), insets, animations);
            }
        }
    }

    public static void dispatchStart(View view, AnimationInsets animation, MultiModeHandler originalWindowInsets) {
        WindowInsetsCallback animationCallback = getAnimationCallback(view);
        if (animationCallback != null) {
            animationCallback.onApplyWindowInsets(originalWindowInsets);
            if (animationCallback.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                dispatchStart(viewGroup.getChildAt(i), animation, originalWindowInsets);
            }

            return;
        }

    }

    public static WindowInsets applyWindowInsets(View view, WindowInsets insets) {
        // A view that carries an on-apply listener tag gets the insets back untouched, and its own
        // onApplyWindowInsets is not called.
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            return insets;
        }

        return view.onApplyWindowInsets(insets);
    }

    public static WindowInsetsCallback getAnimationCallback(View view) {
        // Returns null when the tag is absent or holds another type, and callers take that as no
        // callback for the view.
        Object tag = view.getTag(R.id.tag_window_insets_animation_callback);
        return tag instanceof WindowInsetsCallbackHolder ? ((WindowInsetsCallbackHolder) tag).callback : null;
    }
}
