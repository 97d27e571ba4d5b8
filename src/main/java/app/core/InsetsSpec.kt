package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The window-insets rules of one view: each rule names the inset types it follows and, through
 * its TypeBuilder, which sides get them as padding or margin. The rules are applied on top of the
 * padding and margins the view had when applyTo was called.
 */
open class InsetsSpec {
    val rules = ArrayList<Pair<Int, TypeBuilder>>()

    fun applyTo(view: View) {
        val initialPadding = intArrayOf(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initialMargins = if (params == null) null else intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val padding = initialPadding.copyOf()
            val margins = initialMargins?.copyOf()
            for ((types, builder) in rules) {
                val inset = insets.getInsets(types)
                val values = intArrayOf(inset.left, inset.top, inset.right, inset.bottom)
                for (side in 0..3) {
                    if (builder.paddingSides and (1 shl side) != 0) padding[side] += values[side]
                    if (margins != null && builder.marginSides and (1 shl side) != 0) margins[side] += values[side]
                }
            }
            v.setPadding(padding[0], padding[1], padding[2], padding[3])
            val layoutParams = v.layoutParams
            if (margins != null && layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(margins[0], margins[1], margins[2], margins[3])
                v.layoutParams = layoutParams
            }
            insets
        }
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }

    companion object {
        /**
         * Adds a rule for the chosen inset types (IME, navigation bars, status bars, display
         * cutout); the block sets the sides on the rule's TypeBuilder. The mask is the caller's
         * default-argument mask and is not needed here.
         */
        @JvmStatic
        fun configure(
            spec: InsetsSpec,
            ime: Boolean,
            navigationBars: Boolean,
            statusBars: Boolean,
            displayCutout: Boolean,
            block: (TypeBuilder) -> Any?,
            mask: Int,
        ) {
            var types = 0
            if (ime) types = types or WindowInsetsCompat.Type.ime()
            if (navigationBars) types = types or WindowInsetsCompat.Type.navigationBars()
            if (statusBars) types = types or WindowInsetsCompat.Type.statusBars()
            if (displayCutout) types = types or WindowInsetsCompat.Type.displayCutout()
            val builder = TypeBuilder()
            block(builder)
            spec.rules.add(types to builder)
        }
    }
}
