/*
 * Colours the tab labels as the strip scrolls. After the base class updates the scroll position,
 * the labels at position and position + 1 get colours from ArgbEvaluator2.evaluate, using
 * positionOffset and its complement, and every other label is reset to the default colour.
 */
package com.caltarex.component.tabindicator

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.R
import unnamed.ArgbEvaluator2

class AlohaTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {

    override fun setScrollPosition(position: Int, positionOffset: Float, updateSelectedText: Boolean, updateIndicatorPosition: Boolean) {
        super.setScrollPosition(position, positionOffset, updateSelectedText, updateIndicatorPosition)

        // Each colour falls back to 0 when the colour state list has no entry for that state.
        val selectedColor = tabTextColors.getColorForState(SELECTED_STATE_SET, 0)
        val defaultColor = tabTextColors.getColorForState(EMPTY_STATE_SET, 0)

        val slidingTabIndicator = tabStrip
        (slidingTabIndicator.getChildAt(position) as? TabView)?.textView?.setTextColor(
            ArgbEvaluator2.evaluate(positionOffset.toFloat(), selectedColor, defaultColor).toInt()
        )
        (slidingTabIndicator.getChildAt(position + 1) as? TabView)?.textView?.setTextColor(
            ArgbEvaluator2.evaluate((1 - positionOffset).toFloat(), selectedColor, defaultColor).toInt()
        )

        // With position 2 and five tabs, tabs 0, 1 and 4 are reset to the default colour.
        val currentTextIndex = position
        val nextTextIndex = position + 1

        (0 until slidingTabIndicator.childCount).filterNot { it == currentTextIndex || it == nextTextIndex }
            .forEach {
                (slidingTabIndicator.getChildAt(it) as? TabView)?.textView?.setTextColor(defaultColor)
            }
    }
}
