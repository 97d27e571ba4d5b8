/*
 * A NestedScrollView whose top and bottom fading edges are each scaled by a factor from the
 * current fadingEdgeStyle, so a style can shrink or remove either edge.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import unnamed.FadingEdgeStyle

class FadingEdgeNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var fadingEdgeStyle: FadingEdgeStyle = FadingEdgeStyle.TOP_AND_BOTTOM
        set(value) {
            // Invalidating makes the view redraw its edges with the new factors.
            field = value
            invalidate()
        }

    override fun getBottomFadingEdgeStrength(): Float {
        // The base strength is multiplied by the style's bottom factor, so a factor of 0 hides
        // this edge.
        return super.getBottomFadingEdgeStrength() * fadingEdgeStyle.bottomFactor
    }

    override fun getTopFadingEdgeStrength(): Float {
        return super.getTopFadingEdgeStrength() * fadingEdgeStyle.topFactor
    }
}
