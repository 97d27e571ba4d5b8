/*
 * Accessibility delegate for a RecyclerView grid. It reports the grid to accessibility services as
 * a single-column collection whose row count is the number of adapter entries of type 0 or 1.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

public final class GridAccessibilityDelegate extends RecyclerAccessibilityDelegate {
    public final GridAdapter adapter;

    public GridAccessibilityDelegate(GridAdapter gridAdapter, RecyclerView recyclerView) {
        super(recyclerView);
        this.adapter = gridAdapter;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        GridItems items = this.adapter.items;
        int i = 0;
        // Only entries of type 0 or 1 count as rows of the collection.
        for (int i2 = 0; i2 < items.owner.items.entries.size(); i2++) {
            int type = items.owner.items.getItemType(i2);
            if (type == 0 || type == 1) {
                i++;
            }
        }
        // Passes the count as rows, 1 column and not hierarchical. For example, entry types [0, 2,
        // 1] give 2 rows.
        accessibilityNodeInfoCompat.a.setCollectionInfo(AccessibilityNodeInfo.CollectionInfo.obtain(i, 1, false));
    }
}
