/*
 * Intercepts every touch event that has more than one pointer, so multi-touch gestures never reach
 * the children.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SinglePointerSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : SwipeRefreshLayout(context, attributeSet) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Null or single-pointer events go through the normal swipe-to-refresh logic.
        return if (ev != null && ev.pointerCount > 1) {
            true
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }
}
