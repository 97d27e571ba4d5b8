/*
 * Extends TabLayout so tab label colors follow the scroll position. The superclass positions
 * everything first. Then the tab at the given position and the one after it are blended between
 * the selected and unselected text colors by the scroll offset. Tabs at the other indices of the
 * index range are set to the unselected color. All constructors lead to the three-argument one.
 */
package com.caltarex.component.tabindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.Iterator;

import app.core.ColorEvaluator;
import app.core.CoroutineUtils;
import app.core.IndexRange;
import app.core.IndexRangeIterator;

public final class AlohaTabLayout extends TabLayout {
  public AlohaTabLayout(Context context) {
    this(context, null, 6, 0);
  }

  public AlohaTabLayout(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 4, 0);
  }

  public AlohaTabLayout(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
  }

  public AlohaTabLayout(Context context, AttributeSet attributeSet, int i, int i2) {
    // The third argument is a bit mask, not a style. The one-argument constructor passes 6, which
    // has bit 2 set, so the attributes become null. The two-argument one passes 4, which has bit 2
    // clear, so they are kept. The style passed on is always R.attr.tabStyle, and the last
    // argument is ignored.
    this(context, (i & 2) != 0 ? null : attributeSet, R.attr.tabStyle);
  }

  @Override
  public void setScrollPosition(
      int i, float positionOffset, boolean updateSelectedText, boolean updateIndicatorPosition) {
    super.setScrollPosition(i, positionOffset, updateSelectedText, updateIndicatorPosition);
    // The selected-state color and the empty-state (unselected) color both come from the tab text
    // color list, and each falls back to 0 when the list has no match.
    int colorForState = tabTextColors.getColorForState(HorizontalScrollView.SELECTED_STATE_SET, 0);
    int colorForState2 = tabTextColors.getColorForState(HorizontalScrollView.EMPTY_STATE_SET, 0);
    ViewGroup viewGroup = this.tabStrip;
    View childAt = viewGroup.getChildAt(i);
    TabView tabView = childAt instanceof TabView ? (TabView) childAt : null;
    if (tabView != null) {
      TextView textView = tabView.textView;
      if (textView != null) {
        // The blend uses positionOffset here and 1 - positionOffset for the next tab. At offset
        // 0.25 this tab gets fraction 0.25 and its neighbour 0.75, so the two move in opposite
        // directions as the scroll advances.
        textView.setTextColor(ColorEvaluator.evaluate(positionOffset, Integer.valueOf(colorForState), Integer.valueOf(colorForState2)).intValue());
      }
    }
    int i2 = i + 1;
    // For the last tab, i + 1 is past the end, getChildAt returns null and the instanceof check
    // skips it.
    View childAt2 = viewGroup.getChildAt(i2);
    TabView tabView2 = childAt2 instanceof TabView ? (TabView) childAt2 : null;
    if (tabView2 != null) {
      TextView textView2 = tabView2.textView;
      if (textView2 != null) {
        textView2.setTextColor(ColorEvaluator.evaluate(1 - positionOffset, Integer.valueOf(colorForState), Integer.valueOf(colorForState2)).intValue());
      }
    }
    IndexRange indices = CoroutineUtils.reversedProgression(0, viewGroup.getChildCount());
    final ArrayList arrayList = new ArrayList();
    Iterator it = indices.iterator();
    // hasNext is read as a field through a cast, so the iterator must be an IndexRangeIterator.
    // Indices i and i + 1 are left out because they were blended above.
    while (((IndexRangeIterator) it).hasNext) {
      Object next = it.next();
      int intValue = ((Number) next).intValue();
      if (intValue != i && intValue != i2) {
        arrayList.add(next);
      }
    }
    // Each remaining tab is colored on its own, so the order of the collected indices does not
    // change the result.
    for (Number number : (ArrayList<Number>) arrayList) {
      View childAt3 = viewGroup.getChildAt(number.intValue());
      TabView tabView3 = childAt3 instanceof TabView ? (TabView) childAt3 : null;
      if (tabView3 != null) {
        TextView textView3 = tabView3.textView;
        if (textView3 != null) {
          textView3.setTextColor(colorForState2);
        }
      }
    }
  }
}
