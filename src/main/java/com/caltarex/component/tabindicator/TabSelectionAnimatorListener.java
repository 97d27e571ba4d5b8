/*
 * Writes a target tab position into a sliding tab indicator when a selection animation starts and
 * again when it ends.
 */
package com.caltarex.component.tabindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TabSelectionAnimatorListener extends AnimatorListenerAdapter {
    public final TabLayout.SlidingTabIndicator tabLayout;
    public final int targetValue;

    public TabSelectionAnimatorListener(TabLayout.SlidingTabIndicator slidingTabIndicator, int i) {
        this.tabLayout = slidingTabIndicator;
        this.targetValue = i;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Writing on end as well keeps the target after the animation finishes, even a cancelled
        // one, since Android calls onAnimationEnd after onAnimationCancel.
        this.tabLayout.selectedPosition = this.targetValue;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.tabLayout.selectedPosition = this.targetValue;
    }

}
