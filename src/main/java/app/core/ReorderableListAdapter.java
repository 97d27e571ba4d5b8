package app.core;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a list of strings whose rows can be dragged to reorder them. It owns one touch
 * helper that is bound to the given list.
 */
public final class ReorderableListAdapter extends RecyclerTouchBase {
    public final ItemTouchHelperCore touchHelper;

    public ReorderableListAdapter(RecyclerView recyclerView, FragmentActionCallback fragmentActionCallback) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The helper's callback calls back into this adapter's moveItems(int, int), so a drag
        // moves entries in this adapter's items.
        ItemTouchHelperCore itemTouchHelperCore = new ItemTouchHelperCore(new CallbackWrapper(new MoveItemsReference(2, this, ReorderableListAdapter.class, "moveItems", "moveItems(II)V", 0, 0), fragmentActionCallback));
        // Attach the touch helper to the recycler view, detaching it from any previous one first.
        RecyclerView recyclerView2 = itemTouchHelperCore.recyclerView;
        // Attaching to the same view again does nothing, so the helper never registers twice.
        if (recyclerView2 != recyclerView) {
            TouchListener touchListener = itemTouchHelperCore.touchListener;
            // A helper still bound to another view is detached first. Its listeners are removed,
            // pending recoveries are cancelled and cleared, and the selection, tracker and
            // detector are dropped, so no gesture state carries over.
            if (recyclerView2 != null) {
                recyclerView2.c0(itemTouchHelperCore);
                RecyclerView recyclerView3 = itemTouchHelperCore.recyclerView;
                recyclerView3.B.remove(touchListener);
                if (recyclerView3.C == touchListener) {
                    recyclerView3.C = null;
                }
                ArrayList arrayList = itemTouchHelperCore.recyclerView.N;
                if (arrayList != null) {
                    arrayList.remove(itemTouchHelperCore);
                }
                ArrayList arrayList2 = itemTouchHelperCore.pendingRecoveries;
                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                    PendingRecovery pendingRecovery = (PendingRecovery) arrayList2.get(0);
                    pendingRecovery.animator.cancel();
                    RecyclerView recyclerView4 = itemTouchHelperCore.recyclerView;
                    RecyclerView.ViewHolder viewHolder = pendingRecovery.viewHolder;
                    itemTouchHelperCore.callback.clearView(recyclerView4, viewHolder);
                }
                arrayList2.clear();
                itemTouchHelperCore.selected = null;
                VelocityTracker velocityTracker = itemTouchHelperCore.velocityTracker;
                if (velocityTracker != null) {
                    // A recycled tracker must not be touched again, so the field is nulled.
                    velocityTracker.recycle();
                    itemTouchHelperCore.velocityTracker = null;
                }
                GestureListener gestureListener = itemTouchHelperCore.gestureListener;
                if (gestureListener != null) {
                    // The old listener stops reacting to long presses that are already queued.
                    gestureListener.shouldReactToLongPress = false;
                    itemTouchHelperCore.gestureListener = null;
                }
                if (itemTouchHelperCore.gestureDetector != null) {
                    itemTouchHelperCore.gestureDetector = null;
                }
            }
            itemTouchHelperCore.recyclerView = recyclerView;
            Resources resources = recyclerView.getResources();
            // getDimension returns pixels scaled for the new view's display density.
            itemTouchHelperCore.swipeEscapeVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
            itemTouchHelperCore.swipeEscapeMaxVelocity = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
            ViewConfiguration.get(itemTouchHelperCore.recyclerView.getContext()).getScaledTouchSlop();
            itemTouchHelperCore.recyclerView.i(itemTouchHelperCore);
            itemTouchHelperCore.recyclerView.B.add(touchListener);
            RecyclerView recyclerView5 = itemTouchHelperCore.recyclerView;
            // Created lazily because the view may not hold a list yet.
            if (recyclerView5.N == null) {
                recyclerView5.N = new ArrayList();
            }
            recyclerView5.N.add(itemTouchHelperCore);
            // A fresh listener and detector are built for each attach, bound to the new view's
            // context.
            itemTouchHelperCore.gestureListener = new GestureListener(itemTouchHelperCore);
            itemTouchHelperCore.gestureDetector = new TypedHolder(itemTouchHelperCore.recyclerView.getContext(), itemTouchHelperCore.gestureListener);
        }
        this.touchHelper = itemTouchHelperCore;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StringViewHolder stringViewHolder = (StringViewHolder) holder;
        // Position i must hold a String, or the cast fails.
        String str = (String) ((List) items).get(i);
        Intrinsics.checkNotNullParameter(str, "item");
        ItemBinding binding = stringViewHolder.binding;
        binding.text.setText(str);
        // A new listener is set on every bind. It replaces the one left on a recycled row, so
        // stale drag data is never reused.
        TouchBindListener touchBindListener = new TouchBindListener(stringViewHolder.dragData, stringViewHolder);
        binding.root.setOnTouchListener(touchBindListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new StringViewHolder(this, ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
