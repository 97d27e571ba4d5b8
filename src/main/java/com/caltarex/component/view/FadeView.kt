/*
 * A view whose background is a gradient from an opaque theme colour at the bottom to a fully
 * transparent copy of the same colour at the top.
 */
package com.caltarex.component.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.caltarex.component.R
import unnamed.CoroutineScopes

class FadeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        val startColor = CoroutineScopes.resolveColor(R.attr.backgroundColorPrimary, context)
        // Keeps the colour's RGB bits and inserts a zero alpha, so 0xFF336699 becomes "#336699"
        // and then "#00336699".
        val endColor = Color.parseColor("#%06X".format(0xFFFFFF and startColor).replace("#", "#00"))
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(startColor, endColor)
        )
        background = gradient
    }
}
