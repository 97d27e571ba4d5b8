/*
 * Feeds a RecyclerView from a plain item list, creating and binding each row through a
 * FeatureRenderer looked up by view type. Every position reports type 0, so a renderer must be
 * registered under key 0 before the list is shown. Each item must be a FeatureItem.
 */
package app.core;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter whose rows are drawn by renderers registered per view type (the privacy screen
 * registers its FeatureRenderer as type 0).
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SparseArray renderers = new SparseArray();
    public final ArrayList items = new ArrayList();

    /**
     * items is changed in place, so this full refresh is how a change reaches the screen.
     */
    public final void notifyItemsChanged() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Throws NullPointerException if no renderer is registered for viewType.
        return ((FeatureRenderer) this.renderers.get(viewType)).createViewHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FeatureRenderer) this.renderers.get(getItemViewType(position))).bindView((FeatureItem) this.items.get(position), holder);
    }
}
