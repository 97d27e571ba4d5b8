/*
 * Shows a row of dots, one per page of a ViewPager, and highlights the current page.
 * setupWithViewPager reads the page count from the adapter and builds the dots through
 * setPageCount. It then registers a PageChangeListener that holds this indicator. setSelectedIndex
 * reads dotViews, pageCount and selectedIndex, so the dots must be built before any selection
 * change.
 */
package com.caltarex.component.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.caltarex.component.R;

import java.util.ArrayList;

import app.core.CoroutineUtils;
import app.core.MathUtils;
import app.core.PageChangeListener;
import app.core.PageListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerListIndicator extends LinearLayoutCompat {
    public static final int DEFAULT_INDEX = 0;
    public final int dotSize;
    public final int dotSpacing;
    public final ArrayList dotViews;
    public int pageCount;
    public int selectedIndex;

    public ViewPagerListIndicator(Context context) {
        this(context, null, 6, 0);
    }

    public ViewPagerListIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public ViewPagerListIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        this.dotSpacing = CoroutineUtils.dpToPx(6);
        // Sized so each dot's container, at 1.3 times the dot, comes out near the indicator height
        // minus 8 px. For a 60 px height, (60 - 8) / 1.3 gives 40 px dots in 52 px containers.
        this.dotSize = MathUtils.roundToInt((context.getResources().getDimensionPixelSize(R.dimen.view_pager_list_indicator_height) - 8) / 1.3d);
        this.dotViews = new ArrayList();
        // Orientation 0 lays the dots out horizontally, and gravity 1 centers the row
        // horizontally.
        setOrientation(0);
        setGravity(1);
    }

    // Bit 2 of the mask drops the given attributes; the style is always 0.
    public ViewPagerListIndicator(Context context, AttributeSet attrs, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }

    // Lets the page change listener reach the private selection setter.
    public static final void updateSelectedIndex(ViewPagerListIndicator indicator, int index) {
        indicator.setSelectedIndex(index);
    }

    private final void setPageCount(int count) {
        this.pageCount = count;
        // Rebuilding the dots restarts the highlight at the first dot.
        this.selectedIndex = DEFAULT_INDEX;
        removeAllViews();
        ArrayList arrayList = this.dotViews;
        arrayList.clear();
        for (int index = 0; index < count; index++) {
            Context context = getContext();
            FrameLayout frameLayout = new FrameLayout(context);
            Context viewContext = getContext();
            Intrinsics.checkNotNullExpressionValue(viewContext, "getContext(...)");
            DotViewIndicator dotViewIndicator = new DotViewIndicator(viewContext, null, 6, 0);
            int size = this.dotSize;

            FrameLayout.LayoutParams indicatorLayoutParams = new FrameLayout.LayoutParams(size, size);
            // 17 centers the dot inside its larger container.
            indicatorLayoutParams.gravity = 17;
            dotViewIndicator.setLayoutParams(indicatorLayoutParams);
            frameLayout.addView(dotViewIndicator);
            arrayList.add(dotViewIndicator);

            // The container is 1.3 times the dot, so the selected dot's 1.3 scale-up stays inside
            // it.
            int containerSize = MathUtils.roundToInt(size * 1.3f);
            LinearLayoutCompat.LayoutParams containerLayoutParams = new LinearLayoutCompat.LayoutParams(containerSize, MathUtils.roundToInt(size * 1.3f));
            int spacing = this.dotSpacing;
            containerLayoutParams.setMargins(spacing, 0, spacing, 0);
            frameLayout.setLayoutParams(containerLayoutParams);
            addView(frameLayout);
        }
        // With zero pages, the range check rejects index 0, so nothing is read from the empty
        // list; otherwise the first dot is grown.
        setSelectedIndex(this.selectedIndex);
    }

    private final void setSelectedIndex(int index) {
        // Indexes outside 0 to pageCount - 1 are ignored, and the old selection stays.
        if (index < 0 || index > this.pageCount - 1) {
            return;
        }
        ArrayList arrayList = this.dotViews;
        // The old dot returns to scale 1 with its foreground hidden, then the new dot grows to 1.3
        // with its foreground at 0.7. If index equals selectedIndex, both sets of animations go to
        // the same dot, with the grow ones issued last.
        Object previous = arrayList.get(this.selectedIndex);
        Intrinsics.checkNotNullExpressionValue(previous, "get(...)");
        DotViewIndicator previousIndicator = (DotViewIndicator) previous;
        View previousForeground = previousIndicator.foregroundView;
        previousForeground.animate().scaleX(0.0f).scaleY(0.0f).start();
        previousIndicator.animate().scaleX(1.0f).scaleY(1.0f).start();

        Object next = arrayList.get(index);
        Intrinsics.checkNotNullExpressionValue(next, "get(...)");
        DotViewIndicator nextIndicator = (DotViewIndicator) next;
        View nextForeground = nextIndicator.foregroundView;
        nextForeground.animate().scaleX(0.7f).scaleY(0.7f).start();
        nextIndicator.animate().scaleX(1.3f).scaleY(1.3f).start();
        this.selectedIndex = index;
    }

    public final void setupWithViewPager(ViewPager viewPager) {
        Intrinsics.checkNotNullParameter(viewPager, "viewPager");
        PageListAdapter pageListAdapter = (PageListAdapter) viewPager.getAdapter();
        // A missing adapter gives zero dots; the cast expects any set adapter to be a
        // PageListAdapter.
        setPageCount(pageListAdapter != null ? pageListAdapter.items.count() : DEFAULT_INDEX);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }
}
