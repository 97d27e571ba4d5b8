/*
 * AboutSettingItemView is a list-row layout that shows an icon and a title. Its constructor
 * inflates the row, checks that the required child views exist, applies the shared list-item style
 * and a minimum height, then fills the icon and title from XML attributes when they are given.
 */
package com.caltarex.settings.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.caltarex.settings.core.R
import unnamed.applyListItemStyle
import unnamed.dp
import unnamed.findChildView

class AboutSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = com.caltarex.component.R.attr.listItemTouchableStyle,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_about_setting_item, this)

        // Builds an exception that names the missing view by resource name, so a broken layout
        // fails at construction with a readable message.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The highlight layout is looked up only to check that it exists; the reference is not
        // kept.
        findChildView(R.id.highlightLayout, this) as FrameLayout? ?: throw missingView(R.id.highlightLayout)
        val icon = findChildView(R.id.icon, this) as ImageView? ?: throw missingView(R.id.icon)
        val title = findChildView(R.id.title, this) as TextView? ?: throw missingView(R.id.title)

        applyListItemStyle(this)

        val listItemHeight = 56.dp

        // The minimum height keeps the row at least 56dp tall even though its height is
        // wrap_content.
        minimumHeight = listItemHeight

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )

        // attrs is null only when the view is built in code, and then the icon and title keep
        // their layout defaults.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AboutSettingItemView)

            val text = typedArray.getString(R.styleable.AboutSettingItemView_aboutSettingText)

            val drawable = typedArray.getDrawable(R.styleable.AboutSettingItemView_aboutSettingIcon)

            // An absent attribute leaves the inflated title unchanged rather than clearing it.
            if (text != null) {
                title.text = text
            }

            if (drawable != null) {
                icon.setImageDrawable(drawable)
            }
            // Recycling returns the TypedArray to the framework; it must not be read after this.
            typedArray.recycle()
        }
    }
}
