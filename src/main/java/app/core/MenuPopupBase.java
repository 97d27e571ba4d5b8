/*
 * Base for menu popups. It provides shared helpers that measure how wide a list of menu rows needs
 * to be and test whether any visible item has an icon. It also handles item clicks by forwarding
 * the tapped item to its menu. Subclasses supply anchoring, offsets, gravity, icon forcing and
 * dismiss handling through the abstract setters. The interface callbacks for init, id and submenus
 * are fixed: init does nothing, and the others return 0 or false.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;

public abstract class MenuPopupBase implements MenuCallback, PopupMenuPresenter, AdapterView.OnItemClickListener {

    public Rect bounds;

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
    }

    /**
     * Measures each adapter row with no size constraint and returns the widest. It stops early and
     * returns the cap i as soon as a row reaches it. Example: rows of 80, 120 and 100 with a cap
     * of 200 give 120, while a cap of 100 returns 100 at the second row.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int i) {
        FrameLayout frameLayout;
        int iMakeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int iMakeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int iMax = 0;
        int itemViewType = 0;
        View view = null;
        FrameLayout viewGroup = null;
        for (int i2 = 0; i2 < count; i2++) {
            int itemViewType2 = listAdapter.getItemViewType(i2);
            // A recycled view is reused only for rows of the same view type; a change of type
            // drops it so the adapter builds a fresh view.
            if (itemViewType2 != itemViewType) {
                view = null;
                itemViewType = itemViewType2;
            }
            // One FrameLayout is created on the first row and then reused as the parent for every
            // later row.
            if (viewGroup == null) {
                frameLayout = new FrameLayout(context);
            } else {
                frameLayout = viewGroup;
            }
            view = listAdapter.getView(i2, view, frameLayout);
            view.measure(iMakeMeasureSpec, iMakeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > iMax) {
                iMax = measuredWidth;
            }
            viewGroup = frameLayout;
        }
        // An empty adapter returns 0; otherwise this is the widest row, which is below the cap.
        return iMax;
    }

    @Override
    public final int getId() {
        return 0;
    }

    /**
     * True as soon as any visible item has an icon; hidden items with icons do not count.
     */
    public static boolean hasVisibleIcons(MenuBuilder menuBuilder) {
        int size = menuBuilder.f.size();
        for (int i = 0; i < size; i++) {
            MenuItem item = menuBuilder.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenuModel) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The adapter is unwrapped from a HeaderViewListAdapter when needed to reach the
        // MenuAdapter's menu. The item itself is still read by position from the outer adapter,
        // and the flag passed is 4 for a SubMenuHelper and 0 otherwise.
        Adapter listAdapter = (ListAdapter) adapterView.getAdapter();
        (listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter).menu.q((MenuItem) listAdapter.getItem(i), this, !(this instanceof SubMenuHelper) ? 0 : 4);
    }

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int i);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(MenuBuilder menuBuilder);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean z);

    public abstract void setVerticalOffset(int i);

    @Override
    public final boolean onOpenSubMenu(SubMenuModel subMenuModel) {
        return false;
    }
}
