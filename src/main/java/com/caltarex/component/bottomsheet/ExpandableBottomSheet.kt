/*
 * A bottom sheet that switches between expanded and collapsed styling. It counts as expanded when
 * its content frame's top is 0. When that changes, it fades the scrim, shows or hides the
 * collapsed container, and swaps between a flat background and a tinted drawable with rounded top
 * corners. onCreateDialog adds a behavior callback whose state changes drive these updates while
 * isCollapsible is true.
 */
package com.caltarex.component.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.isVisible
import com.caltarex.component.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.fadeIf
import unnamed.getColorFromAttr
import unnamed.getColorStateListFromAttr
import unnamed.getDrawableCompat
import unnamed.toPx

abstract class ExpandableBottomSheet(
    @LayoutRes layoutRes: Int,
    @StyleRes themeResId: Int?
) : BaseBottomSheet(layoutRes, themeResId) {

    /**
     * The non-null assertions throw if this is first read before the dialog and its window exist.
     * The NONE mode assumes it is only accessed from the main thread.
     */
    private val scrimView: View by lazy(LazyThreadSafetyMode.NONE) {
        dialog!!.window!!.findViewById<View>(R.id.scrim)!!
    }

    /**
     * This may be null when the content has no collapsed container, which is why it is only used
     * with a safe call.
     */
    private val collapsedView by lazy(LazyThreadSafetyMode.NONE) { contentFrame.findViewById<View>(R.id.collapsedViewContainer) }

    var isExpanded = false
    var isCollapsible = true

    fun updateExpandedState() {
        // If reading contentFrame throws, the frame counts as not expanded. For example, top 0
        // gives true, and top 120 gives false.
        val newExpandedState = runCatching { contentFrame }.getOrNull()?.top == 0
        if (isExpanded != newExpandedState) {
            isExpanded = newExpandedState
            // The new state is already stored, so if the fragment has no context, the visuals stay
            // stale until the next change.
            val context = this.context ?: return
            scrimView.fadeIf(newExpandedState)
            collapsedView?.isVisible = newExpandedState
            runCatching { contentFrame }.getOrNull()?.apply {
                // Wrapping the context in the sheet's theme makes the attribute colors resolve
                // against that theme.
                val localContext = themeResId?.let { ContextThemeWrapper(context, it) } ?: context
                if (newExpandedState) {
                    setBackgroundColor(getColorFromAttr(R.attr.backgroundColorPrimary, localContext))
                    // The tint is cleared so it does not recolor the solid background; the
                    // collapsed branch depends on the tint to color its drawable.
                    backgroundTintList = null
                } else {
                    background = localContext.getDrawableCompat(R.drawable.shape_rounded_rectangle_top_16)
                    backgroundTintList = getColorStateListFromAttr(R.attr.backgroundColorPrimary, localContext)
                }
            }
        }
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.createBottomSheetDialog(savedInstanceState)
        // The callback is added to d.behavior.j0 only when it is not already there, so calling
        // this again does not add it a second time.
        if (d.behavior.j0.contains(bottomSheetCallback).not()) {
            d.behavior.j0.add(bottomSheetCallback)
        }
        return d
    }

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // While isCollapsible is false, the styling stays at whatever was last applied.
            if (isCollapsible) {
                updateExpandedState()
            }
        }
    }

    companion object {
        private val DEFAULT_PEEK_HEIGHT_PX = 384.toPx
    }
}
