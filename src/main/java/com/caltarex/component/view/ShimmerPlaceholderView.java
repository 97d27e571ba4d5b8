/*
 * Shows a placeholder block whose shimmer is driven by one ValueAnimator shared by all instances
 * through a static ShimmerController. Each view joins the controller's view set while it is
 * attached to a window and visible, and leaves it otherwise. The first member starts the animator,
 * and the last one to leave cancels it. Attach, detach and visibility callbacks all lead into
 * updateShimmerState. In the layout editor the view only shows its start color.
 */
package com.caltarex.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.caltarex.component.R;

import java.util.LinkedHashSet;

import unnamed.AnimatorUpdateHandler;
import unnamed.ColorEvaluator;
import unnamed.Intrinsics;
import unnamed.ShimmerController;
import unnamed.ThemeUtilsKt;
import unnamed.ThreadUtils;

public final class ShimmerPlaceholderView extends View {
    /**
     * The animator runs from 0 to 1 in this time and then reverses, so one full pulse there and
     * back takes 1000 ms.
     */
    public static final long LOADING_ANIMATION_DURATION_MS = 500;
    public static final Companion Companion = new Companion();
    /**
     * The controller is static, so every instance in the process shares the same view set, running
     * flag and animator.
     */
    public static final ShimmerController sharedController = new ShimmerController();
    public final ColorEvaluator evaluator;
    public final int startColor;
    public final int endColor;
    public boolean attachedToWindow;

    public ShimmerPlaceholderView(Context context) {
        this(context, null, 6, 0);
    }

    public ShimmerPlaceholderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public ShimmerPlaceholderView(Context context, AttributeSet attrs, int i, int defStyle) {
        // This uses the same default mask as the other constructors: 6 from the one-argument
        // constructor sets bit 2 and nulls the attributes, while 4 keeps them. defStyleAttr is
        // always 0.
        this(context, (i & 2) != 0 ? null : attrs, 0);
    }

    public ShimmerPlaceholderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        // Theme colors are the defaults, and the view's styled attributes can override either one.
        int startColor = ThemeUtilsKt.getThemeColor(R.attr.backgroundColorSecondary, context);
        int endColor = ThemeUtilsKt.getThemeColor(R.attr.fillColorQuinary, context);
        this.evaluator = ColorEvaluator.INSTANCE;

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.ShimmerPlaceholderView);
            Intrinsics.checkNotNullExpressionValue(
                    typedArray,
                    "context.obtainStyledAttr…e.ShimmerPlaceholderView)");

            startColor = typedArray.getColor(
                    R.styleable.ShimmerPlaceholderView_placeholderViewStartColor,
                    startColor);

            endColor = typedArray.getColor(
                    R.styleable.ShimmerPlaceholderView_placeholderViewEndColor,
                    endColor);

            typedArray.recycle();
        }
        this.startColor = startColor;
        this.endColor = endColor;

        // No animator runs in the editor, so the background is tinted with the start color as a
        // static preview.
        if (isInEditMode()) {
            setBackgroundTintList(ColorStateList.valueOf(this.startColor));
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        setAttachedToWindow(true);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        setAttachedToWindow(false);
    }

    private final void setAttachedToWindow(boolean attachedToWindow) {
        this.attachedToWindow = attachedToWindow;
        updateShimmerState();
    }

    @Override // android.view.View
    public final void onVisibilityChanged(View view, int visibility) {
        Intrinsics.checkNotNullParameter(view, "changedView");

        super.onVisibilityChanged(view, visibility);

        // Android also calls this when an ancestor's visibility changes, but the check in
        // updateShimmerState reads only this view's own visibility.
        updateShimmerState();
    }

    // Registers the view with the shared animator while it is attached and visible; the animator
    // is started for the first view and stopped once no views are left.
    public final void updateShimmerState() {
        if (isInEditMode()) {
            return;
        }

        if (this.attachedToWindow && this.getVisibility() == View.VISIBLE) {

            ShimmerController shimmerController = sharedController;
            ShimmerPlaceholderView placeholderView = this;

            shimmerController.getClass();
            ThreadUtils.checkMainThread();

            // The views set is a LinkedHashSet, so adding an already registered view changes
            // nothing and never starts a second animator.
            shimmerController.views.add(placeholderView);

            if (!shimmerController.running) {
                shimmerController.running = true;

                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(LOADING_ANIMATION_DURATION_MS);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new AnimatorUpdateHandler(0, shimmerController));
                animator.start();

                shimmerController.animator = animator;
            }

        } else {
            ShimmerController shimmerController = sharedController;
            ShimmerPlaceholderView placeholderView1 = this;

            shimmerController.getClass();
            ThreadUtils.checkMainThread();

            LinkedHashSet views = shimmerController.views;
            // Removing a view that was never added does nothing, and the animator stops only when
            // the set becomes empty while running.
            views.remove(placeholderView1);
            if (shimmerController.running && views.isEmpty()) {
                shimmerController.running = false;
                ValueAnimator animator1 = shimmerController.animator;
                if (animator1 != null) {
                    // Update listeners are removed before cancel so the update handler receives
                    // nothing more. The reference is then cleared so the next first registration
                    // builds a fresh animator.
                    animator1.removeAllUpdateListeners();
                }
                ValueAnimator animator2 = shimmerController.animator;
                if (animator2 != null) {
                    animator2.cancel();
                }
                shimmerController.animator = null;
            }
        }
    }

    public static final class Companion {
    }

}
