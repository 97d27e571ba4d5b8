/*
 * Shows a list of strings in a RecyclerView and lets rows be reordered by touch. The constructor
 * builds an ItemTouchHelper whose callback wraps a reference to this adapter's moveItems along
 * with the fragment callback, then attaches it to the given view. onCreateViewHolder inflates a
 * row binding into the parent. onBindViewHolder sets the row text and installs a touch listener
 * built from the holder's drag data.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderableListAdapter extends RecyclerTouchBase {
    public final ItemTouchHelper touchHelper;

    public ReorderableListAdapter(RecyclerView recyclerView, FragmentActionCallback fragmentActionCallback) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ItemTouchHelper itemTouchHelperCore = new ItemTouchHelper(new CallbackWrapper(new MoveItemsReference(2, this, ReorderableListAdapter.class, "moveItems", "moveItems(II)V", 0, 0), fragmentActionCallback));
        // Attach the touch helper to the recycler view; attaching to the same view again does
        // nothing, and a helper bound to another view is detached from it first.
        itemTouchHelperCore.attachToRecyclerView(recyclerView);
        this.touchHelper = itemTouchHelperCore;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        StringViewHolder stringViewHolder = (StringViewHolder) holder;
        // The position indexes the inherited items list directly; each element must be a String or
        // the cast fails.
        String str = (String) ((List) items).get(i);
        Intrinsics.checkNotNullParameter(str, "item");
        ItemBinding binding = stringViewHolder.binding;
        binding.text.setText(str);
        // A new listener is made on every bind, replacing the one left from a recycled row's
        // earlier item.
        TouchBindListener touchBindListener = new TouchBindListener(stringViewHolder.dragData, stringViewHolder);
        binding.root.setOnTouchListener(touchBindListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new StringViewHolder(this, ItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
