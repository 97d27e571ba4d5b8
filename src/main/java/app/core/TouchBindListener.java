/*
 * On a row's first finger-down, asks the adapter's touch helper to drag that holder.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

/** Starts dragging the row as soon as it is touched. */
public final class TouchBindListener implements View.OnTouchListener {
    public final ReorderableListAdapter adapter;
    public final StringViewHolder holder;

    public TouchBindListener(ReorderableListAdapter adapter, StringViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            adapter.touchHelper.startDrag(holder);
        }
        // Returning false leaves the touch unconsumed, so the row's other handlers still get it.
        return false;
    }
}
