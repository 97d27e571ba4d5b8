/*
 * Builds a frame layout that fills its parent's width, wraps its height and inflates the given
 * layout resource into itself as soon as it is constructed.
 */
package com.caltarex.component.recyclerview.listitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

class AsyncFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    @LayoutRes layoutId: Int
) : FrameLayout(context, attrs, 0) {

    init {
        ArrayList<Any>()
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        // With attachToRoot true, the inflated root is added as this frame's child.
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }
}
