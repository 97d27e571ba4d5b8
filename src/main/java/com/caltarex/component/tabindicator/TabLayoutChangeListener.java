/*
 * Tells a tab view about its content view whenever that content's layout changes while the content
 * is visible.
 */
package com.caltarex.component.tabindicator;

import android.view.View;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final View contentView;
    public final TabLayout.TabView tabView;

    public TabLayoutChangeListener(TabLayout.TabView tabView, View view) {
        this.tabView = tabView;
        this.contentView = view;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        View view2 = this.contentView;
        // Visibility 0 is View.VISIBLE, so layout changes of invisible or gone content are
        // ignored.
        if (view2.getVisibility() == 0) {
            this.tabView.onContentVisible(view2);
        }
    }

}
