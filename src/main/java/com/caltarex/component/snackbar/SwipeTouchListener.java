/*
 * Drags a view sideways with the finger. On release it snaps the view back and calls the dismiss
 * callback if the view travelled more than a third of its width. The swipe callbacks bracket each
 * drag: start fires on the first move that changes x, and end fires on release or cancel.
 */
package com.caltarex.component.snackbar;

import android.view.MotionEvent;
import android.view.View;

/** Lets a card be swiped away sideways; a swipe past a third of its width dismisses it. */
public final class SwipeTouchListener implements View.OnTouchListener {
    public interface DismissCallback {
        void onDismiss();
    }

    public interface SwipeCallback {
        void onSwipeStart();

        void onSwipeEnd();
    }

    private final DismissCallback dismissCallback;
    private final SwipeCallback swipeCallback;
    private float downX;
    private boolean swiping;

    public SwipeTouchListener(DismissCallback dismissCallback, SwipeCallback swipeCallback, Object owner) {
        this.dismissCallback = dismissCallback;
        this.swipeCallback = swipeCallback;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x keeps the offsets right while the view itself is being translated.
                downX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                // Any nonzero horizontal move counts, so even a one-pixel drift starts a swipe.
                if (!swiping && Math.abs(dx) > 0) {
                    swiping = true;
                    swipeCallback.onSwipeStart();
                }
                view.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = event.getRawX() - downX;
                view.setTranslationX(0f);
                if (swiping) {
                    swiping = false;
                    swipeCallback.onSwipeEnd();
                }
                // For example, a 300 px wide card needs a move of more than 100 px either way, so
                // a 120 px move dismisses it and a 90 px move only snaps it back.
                if (Math.abs(moved) > view.getWidth() / 3f) {
                    dismissCallback.onDismiss();
                }
                return true;
            default:
                return false;
        }
    }
}
