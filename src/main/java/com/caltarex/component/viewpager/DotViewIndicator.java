/*
 * A dot made of two views stacked in a FrameLayout: a background dot and a foreground view on top.
 * The foreground starts scaled to zero, so it stays hidden until a caller scales it up. The field
 * is public so the owning indicator can animate the foreground apart from the whole dot.
 */
package com.caltarex.component.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.caltarex.component.R;
import kotlin.jvm.internal.Intrinsics;


public final class DotViewIndicator extends FrameLayout {
    public final View foregroundView;

    public DotViewIndicator(Context context) {
        // Mask 6 has bit 2 set, so the four-argument constructor drops the attributes and passes
        // style 0.
        this(context, null, 6, 0);
    }

    public DotViewIndicator(Context context, AttributeSet attrs) {
        // Mask 4 lacks bit 2, so attrs is passed through, with style 0.
        this(context, attrs, 4, 0);
    }

    public DotViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");

        View view = new View(context);
        this.foregroundView = new View(context);
        view.setBackgroundResource(R.drawable.pager_indicator_dot_background);
        foregroundView.setBackgroundResource(R.drawable.pager_indicator_dot_foreground);
        addView(view);
        addView(foregroundView);

        foregroundView.setScaleX(0.0f);
        foregroundView.setScaleY(0.0f);
    }

    // Bit 2 of the mask drops the given attributes; the style is always 0.
    public DotViewIndicator(Context context, AttributeSet attrs, int mask, int unused) {
        this(context, (mask & 2) != 0 ? null : attrs, 0);
    }
}
