/*
 * Renders feature-list rows in code, with no layout file: createViewHolder builds a padded
 * full-width TextView, and bindView fills it from a FeatureItem and wires its tap to the callback.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * Draws one VPN feature row (small illustration and title); a tap hands the feature to the
 * callback.
 */
public final class FeatureRenderer {
    public final Context context;
    public final Function1 callback;

    public FeatureRenderer(Context context, Function1 callback) {
        this.context = context;
        this.callback = callback;
    }

    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        TextView row = new TextView(this.context);
        // 16dp converted to pixels and truncated: at density 2.625 this is 42px on every side and
        // between icon and text.
        int padding = (int) (16 * this.context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    public final void bindView(FeatureItem item, RecyclerView.ViewHolder holder) {
        TextView row = (TextView) holder.itemView;
        row.setText(item.titleRes);
        // Only the start drawable is set, placed relative to layout direction so it sits on the
        // right in right-to-left layouts.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.smallIconRes, 0, 0, 0);
        row.setOnClickListener(view -> this.callback.invoke(item));
    }
}
