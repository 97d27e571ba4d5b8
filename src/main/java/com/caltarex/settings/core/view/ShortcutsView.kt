/*
 * Builds a vertical section with a themed title and a horizontal row, then fills that row with one
 * ShortcutView per shortcut from a ShortcutsProvider. The title and the row are created once in
 * init, and their colors and text style come from theme attributes. setupWith can be called many
 * times because it rebuilds only the row.
 */
package com.caltarex.settings.core.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import unnamed.BindingFunction
import com.caltarex.resources.R
import com.caltarex.settings.core.ShortcutsProvider

class ShortcutsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val shortcutsContainer: LinearLayout

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Keeps the current left, top and right padding and sets only the bottom to 16dp.
        setPadding(paddingLeft, paddingTop, paddingRight, 16.dp)

        val title = AppCompatTextView(context)
        title.setPadding(16.dp, 12.dp, 16.dp, 12.dp)
        title.text = context.getString(com.caltarex.resources.R.string.settings_title_shortcuts)
        // Resolve the text appearance style referenced by the theme attribute
        val textAppearance = TypedValue()
        // Passing true follows attribute references, so resourceId ends up holding the final style
        // resource.
        context.theme.resolveAttribute(
            com.caltarex.component.R.attr.textAppearanceBody1Regular,
            textAppearance,
            true
        )
        title.setTextAppearance(textAppearance.resourceId)
        title.setTextColor(context.getColorFromAttr(com.caltarex.component.R.attr.textColorTertiary))
        addView(title)

        shortcutsContainer = LinearLayout(context)
        shortcutsContainer.orientation = HORIZONTAL
        shortcutsContainer.setBackgroundColor(
            context.getColorFromAttr(
                com.caltarex.component.R.attr.backgroundColorPrimary
            )
        )
        addView(shortcutsContainer, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setupWith(shortcutsProvider: ShortcutsProvider, clickListener: BindingFunction) {
        // Clearing the row first keeps repeated calls from adding duplicate shortcut views.
        shortcutsContainer.removeAllViews()

        val context = context
        // With no shortcuts the row stays empty, but the title is still shown.
        for (shortcut in shortcutsProvider.shortcuts()) {
            ShortcutView(context, null).apply {
                setupWith(shortcut, clickListener)
                // A weight of 1f on each child makes the shortcuts share the spare width of the
                // row equally; for example, three shortcuts each get a third of the space left
                // after their own widths.
                shortcutsContainer.addView(
                    this,
                    LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                )
            }
        }
    }
}
