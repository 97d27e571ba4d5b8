/*
 * Inflates the shortcut layout into this vertical LinearLayout, then binds one Shortcut to it: its
 * drawable, its title, and a click handler that hands the shortcut and the root view to a
 * BindingFunction.
 */
package com.caltarex.settings.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import unnamed.BindingFunction
import com.caltarex.settings.core.Shortcut
import com.caltarex.settings.core.databinding.ViewShortcutBinding

class ShortcutView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding: ViewShortcutBinding

    init {
        binding = ViewShortcutBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
    }

    fun setupWith(shortcut: Shortcut, clickListener: BindingFunction) {
        binding.apply {
            shortcutImage.setImageDrawable(shortcut.drawable)
            // An explicit title string wins; only when it is null is titleRes looked up through
            // the context.
            shortcutTitle.text = shortcut.title ?: context.getString(shortcut.titleRes)

            // setOnClickListener replaces any earlier listener, so calling setupWith again does
            // not stack handlers.
            root.setOnClickListener {
                clickListener.onBind(shortcut, root)
            }
        }
    }
}
