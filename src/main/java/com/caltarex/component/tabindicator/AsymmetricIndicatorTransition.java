/*
 * Places a tab indicator drawable between two tabs for a transition fraction from 0 to 1. Its
 * leading edge moves linearly, and its trailing edge moves only late. Both tab rectangles come
 * from getIndicatorRect, and the drawable keeps its current top and bottom.
 */
package com.caltarex.component.tabindicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import unnamed.Intrinsics;

public final class AsymmetricIndicatorTransition extends TabIndicatorHelper {
    @Override // com.caltarex.component.tabindicator.TabIndicatorHelper
    public final void updateIndicatorBounds(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "indicator");
        RectF tabRect = getIndicatorRect(tabLayout, view);
        RectF tabRect2 = getIndicatorRect(tabLayout, view2);
        boolean z = tabRect.left < tabRect2.left;
        // The trailing edge stays put until the last quarter of the transition, stretching the indicator.
        float f2 = z ? f <= 0.75f ? 0.0f : (f * 4.0f) - 3 : f;
        if (!z) {
            f = f <= 0.75f ? 0.0f : (f * 4.0f) - 3;
        }
        int i = (int) tabRect.left;
        int round = Math.round(((int) tabRect2.left - i) * f2) + i;
        int i2 = drawable.getBounds().top;
        int i3 = (int) tabRect.right;
        drawable.setBounds(round, i2, Math.round(((int) tabRect2.right - i3) * f) + i3, drawable.getBounds().bottom);
    }
}
