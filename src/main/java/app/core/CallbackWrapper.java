/*
 * Lets the user drag the rows of a list to reorder them. The list's touch helper calls onMove once
 * for every slot a dragged row passes, and each call hands both positions to moveItems, which must
 * reorder the backing data itself. When the row is released, clearView runs onOrderChanged once,
 * so the final order can be saved or reported after a whole drag rather than after every step.
 * Long press never starts a drag, and no swipe direction is enabled.
 */
package app.core;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The drag callback of a reorderable list: rows move in any direction, each move goes to
 * moveItems, and the order-changed callback runs when a drag ends. Swiping is off.
 */
public final class CallbackWrapper extends ItemTouchHelper.Callback {
    public final Function2<Object, Object, Object> moveItems;
    public final Function0<?> onOrderChanged;

    public CallbackWrapper(Function2<Object, Object, Object> moveItems, Function0<?> onOrderChanged) {
        this.moveItems = moveItems;
        this.onOrderChanged = onOrderChanged;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // All four directions are allowed, so grid-like layouts can move rows sideways too; the
        // swipe flags of 0 keep onSwiped from ever being reached.
        int directions = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(directions, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Positions are relative to the row's own adapter; returning true tells the helper the
        // move took place, so it keeps tracking the drag from the new slot.
        moveItems.invoke(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag begins only when a caller starts it through the touch
        // helper.
        return false;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the row's drag elevation and translation before the order callback
        // runs.
        super.clearView(recyclerView, viewHolder);
        onOrderChanged.invoke();
    }
}
