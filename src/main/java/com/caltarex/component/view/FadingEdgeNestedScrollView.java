/*
 * NestedScrollView whose top and bottom fading edges can be turned off separately. Each edge
 * strength from the superclass is multiplied by a 0 or 1 factor from the current FadingEdgeStyle.
 * Every constructor starts with both edges on.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class FadingEdgeNestedScrollView extends NestedScrollView {
    /**
     * The field is public, so assigning it directly skips the redraw that setFadingEdgeStyle
     * requests. A null value makes both strength getters throw NullPointerException.
     */
    public FadingEdgeStyle fadingEdgeStyle;

    public FadingEdgeNestedScrollView(Context context) {
        super(context);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }

    public FadingEdgeNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }

    @Override // android.view.View
    public float getBottomFadingEdgeStrength() {
        // TOP_ONLY has a bottom factor of 0, so the bottom fade disappears whatever the superclass
        // computes.
        return super.getBottomFadingEdgeStrength() * this.fadingEdgeStyle.getBottomMultiplier();
    }

    public final FadingEdgeStyle getFadingEdgeStyle() {
        return this.fadingEdgeStyle;
    }

    @Override // android.view.View
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength() * this.fadingEdgeStyle.getTopMultiplier();
    }

    public final void setFadingEdgeStyle(FadingEdgeStyle fadingEdgeStyle) {
        this.fadingEdgeStyle = fadingEdgeStyle;
        // Invalidates so the edges are redrawn with the new factors straight away.
        invalidate();
    }

    public FadingEdgeNestedScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }
}
