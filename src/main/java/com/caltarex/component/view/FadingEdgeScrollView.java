/*
 * ScrollView that scales the superclass's top and bottom fading edge strengths by the 0 or 1
 * factors of the current FadingEdgeStyle, so either edge can be hidden. Both edges start enabled
 * in every constructor.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class FadingEdgeScrollView extends ScrollView {
    /**
     * Assigning this public field directly bypasses the invalidate in the setter. A null style
     * makes the strength getters throw NullPointerException.
     */
    public FadingEdgeStyle fadingEdgeStyle;

    public FadingEdgeScrollView(Context context) {
        super(context);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }

    public FadingEdgeScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }

    @Override // android.view.View
    public float getBottomFadingEdgeStrength() {
        return super.getBottomFadingEdgeStrength() * this.fadingEdgeStyle.getBottomMultiplier();
    }

    public final FadingEdgeStyle getFadingEdgeStyle() {
        return this.fadingEdgeStyle;
    }

    @Override // android.view.View
    public float getTopFadingEdgeStrength() {
        // BOTTOM_ONLY gives a top factor of 0, so a strength of 0.8 from the superclass becomes 0
        // and the top fade is not drawn.
        return super.getTopFadingEdgeStrength() * this.fadingEdgeStyle.getTopMultiplier();
    }

    public final void setFadingEdgeStyle(FadingEdgeStyle fadingEdgeStyle) {
        this.fadingEdgeStyle = fadingEdgeStyle;
        // Requests a redraw, since the strengths are only read when the view draws.
        invalidate();
    }

    public FadingEdgeScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.fadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM;
    }
}
