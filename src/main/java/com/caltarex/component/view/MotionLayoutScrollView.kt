package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class MotionLayoutScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    init {
        // If nestedScrollingEnabledAttr was specified in the XML it should overwrite whatever value nestedScrollingEnabled is set to here.
        attrs?.let {
            context.obtainStyledAttributes(it, intArrayOf(android.R.attr.nestedScrollingEnabled), defStyleAttr, 0)
                .run {
                    // Throws IllegalArgumentException when the XML leaves out
                    // android:nestedScrollingEnabled.
                    require(hasValue(0)) { "Attribute not defined in set." }
                    // Calls super because the override below ignores every call; this is the only
                    // place the value is set.
                    super.setNestedScrollingEnabled(getBoolean(0, false))
                    recycle()
                }
        }
    }

    /**
     * With no attrs the base class default stays in effect.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // Ignore any attempt to change nested scrolling in any way.
    }
}
