/*
 * Computes tab indicator rectangles and slides an indicator drawable between two tabs.
 * getIndicatorRect gives a tab's target box. updateIndicatorBounds interpolates the drawable's
 * horizontal edges between two such boxes and keeps the drawable's own vertical bounds.
 */
package com.caltarex.component.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.core.CoroutineUtils;

public class TabIndicatorHelper {
  private static final int MIN_INDICATOR_WIDTH = 24;

  public static RectF getIndicatorRect(TabLayout tabLayout, View view) {
    if (view == null) {
      // A null view yields an all-zero rectangle, so interpolation toward it heads to 0.
      return new RectF();
    }
    if (tabLayout.inlineLabel || !(view instanceof TabLayout.TabView)) {
      return new RectF(
        view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }
    TabLayout.TabView tabView = (TabLayout.TabView) view;
    int contentWidth = tabView.getContentWidth();
    int contentHeight = tabView.getContentHeight();
    int minWidth = CoroutineUtils.dpToPx(MIN_INDICATOR_WIDTH);
    if (contentWidth < minWidth) {
      contentWidth = minWidth;
    }
    int left = tabView.getLeft();
    // The box is centered on the tab, sized to its content and widened to at least 24 dp. For a
    // tab spanning 100 to 300 with 30 px of content and a 48 px minimum, the width becomes 48 and
    // half is 24, so left is 176 and right 224. Integer halving drops a pixel from odd sizes.
    int centerX = (tabView.getRight() + left) / 2;
    int top = tabView.getTop();
    int centerY = (tabView.getBottom() + top) / 2;
    int halfWidth = contentWidth / 2;
    int indicatorTop = centerY - (contentHeight / 2);
    int indicatorBottom = (contentHeight / 2) + centerY;
    return new RectF(
      centerX - halfWidth,
      indicatorTop,
      halfWidth + centerX,
      indicatorBottom);
  }

  public void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
    RectF indicatorRect = getIndicatorRect(tabLayout, view);
    RectF indicatorRect2 = getIndicatorRect(tabLayout, view2);
    int i = (int) indicatorRect.left;
    // Each edge moves linearly by f. With left edges 100 and 300 and f 0.5, the new left is 100 +
    // round(0.5 * 200) = 200. Top and bottom come from the drawable's current bounds, so the
    // rectangles' vertical values are not used.
    drawable.setBounds(
        i + Math.round(f * (((int) indicatorRect2.left) - i)), drawable.getBounds().top,
        ((int) indicatorRect.right) + Math.round(f * (((int) indicatorRect2.right) - ((int) indicatorRect.right))),
        drawable.getBounds().bottom);
  }
}
