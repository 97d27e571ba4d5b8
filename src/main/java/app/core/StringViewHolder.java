package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A row of ReorderableListAdapter; dragData is the adapter whose touch helper drags it. */
public final class StringViewHolder extends RecyclerView.ViewHolder {
    public final ReorderableListAdapter dragData;
    public final ItemBinding binding;

    public StringViewHolder(ReorderableListAdapter adapter, ItemBinding binding) {
        super(binding.root);
        this.dragData = adapter;
        this.binding = binding;
    }
}
