/*
 * Passes each frame of an indicator animation to its sliding tab indicator, which places the
 * indicator between a start tab view and an end tab view fixed at construction.
 */
package com.caltarex.component.tabindicator;

import android.animation.ValueAnimator;
import android.view.View;

public final class IndicatorAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TabLayout.SlidingTabIndicator owner;
    public final View startView;
    public final View endView;

    public IndicatorAnimationListener(TabLayout.SlidingTabIndicator slidingTabIndicator, View view, View view2) {
        this.owner = slidingTabIndicator;
        this.startView = view;
        this.endView = view2;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animated fraction already has the animator's interpolator applied.
        this.owner.updateIndicator(this.startView, this.endView, valueAnimator.getAnimatedFraction());
    }

}
