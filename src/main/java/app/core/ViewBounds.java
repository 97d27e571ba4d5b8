/*
 * Mutable left and top pair that can be filled in from the current position of a RecyclerView item
 * view.
 */
package app.core;

import android.view.View;

public final class ViewBounds {
    public int left;
    public int top;

    public ViewBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public final void captureBounds(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Reads the item view's left and top edges, relative to its parent, at the moment of the
        // call.
        this.left = view.getLeft();
        this.top = view.getTop();
        view.getRight();
        view.getBottom();
    }

    public ViewBounds() {}
}
