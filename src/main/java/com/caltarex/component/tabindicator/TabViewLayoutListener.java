/*
 * Layout-change listener that asks its tab view to refresh the indicator for a stored view
 * whenever the view it observes reports a layout change.
 */
package com.caltarex.component.tabindicator;

import android.view.View;

public final class TabViewLayoutListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabView;
    public final View view;

    public TabViewLayoutListener(TabLayout.TabView tabView, View view) {
        this.tabView = tabView;
        this.view = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // The check is on the stored view, not the callback's view argument, and the update is
        // skipped unless that view is VISIBLE (0). The bound coordinates are ignored.
        if (this.view.getVisibility() == 0) {
            int i9 = TabLayout.TabView.layoutState;
            this.tabView.updateIndicator(this.view);
        }
    }
}
