/*
 * Animator listener that finishes one item animation for AnimationAdapter. kind records which
 * constructor built it: argument order (animator, view) gives kind 0, which drops the holder from
 * removeAnimations and resets alpha on end; (view, animator) gives kind 1, which drops it from
 * addAnimations and resets alpha only on cancel. On end, both kinds detach from the animator,
 * report the holder finished, remove it from their set and then call finishWhenDone.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimationListener extends AnimatorListenerAdapter {
    public final AnimationAdapter adapter;
    public final androidx.recyclerview.widget.o holder;
    public final View itemView;
    public final int kind;
    public final ViewPropertyAnimator viewAnimator;

    public ItemAnimationListener(AnimationAdapter adapter, androidx.recyclerview.widget.o holder, ViewPropertyAnimator viewAnimator, View itemView) {
        super();
        this.kind = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.viewAnimator = viewAnimator;
        this.itemView = itemView;
    }

    public ItemAnimationListener(AnimationAdapter adapter, androidx.recyclerview.widget.o holder, View itemView, ViewPropertyAnimator viewAnimator) {
        super();
        this.kind = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.itemView = itemView;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0:
                // A ViewPropertyAnimator keeps its listener across animations of the same view, so
                // detaching first stops this listener from firing for a later one.
                this.viewAnimator.setListener(null);
                this.itemView.setAlpha(1.0f);
                this.adapter.finishAnimation(this.holder);
                // The holder leaves the set before finishWhenDone runs, so that call sees the set
                // without it.
                this.adapter.removeAnimations.remove(this.holder);
                this.adapter.finishWhenDone();
                break;
            default:
                this.viewAnimator.setListener(null);
                this.adapter.finishAnimation(this.holder);
                this.adapter.addAnimations.remove(this.holder);
                this.adapter.finishWhenDone();
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 1:
                this.itemView.setAlpha(1.0F);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (this.kind) {
            case 0:
                // Start does nothing but a getClass() call on adapter, which throws
                // NullPointerException if adapter is null.
                this.adapter.getClass();
                return;
            default:
                this.adapter.getClass();
                return;
        }
    }
}
