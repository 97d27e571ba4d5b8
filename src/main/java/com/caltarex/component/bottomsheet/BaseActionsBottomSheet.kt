/*
 * Base for bottom sheets that show a vertical list of action rows built from getMenuItems(). When
 * the view is created it either launches a MenuItemsLoader once the fragment is resumed, if the
 * list is empty, or inflates one row per item, fills it from the item's fields and adds it to the
 * items container in list order. Each row uses the sheet itself as its click listener and carries
 * the item's id as its view id, so a subclass's onClick can tell rows apart by view id.
 * Peek-height handling is fixed here and cannot be overridden.
 */
package com.caltarex.component.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.core.ContextMenuItem
import app.core.MenuItemsLoader
import app.core.PeekHeightRunnable
import app.core.ViewBindingUtils
import app.core.alignTextByDirection
import app.core.dpToPx
import app.core.getThemeColorStateList
import app.core.isLandscape
import app.core.launchWhenResumed
import app.core.setNamedOnClickListener
import com.caltarex.component.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView

abstract class BaseActionsBottomSheet(
    @LayoutRes layoutResId: Int,
    @StyleRes themeResId: Int? = null
) : ExpandableBottomSheet(
    layoutResId,
    themeResId
), View.OnClickListener {

    /**
     * Called once per onViewCreated; an empty list takes the loader path and builds no rows.
     */
    abstract fun getMenuItems(): List<ContextMenuItem>

    /**
     * The runnable is posted, so it runs on the view's message queue after the current pass, while
     * contentFrame's height is read right away; if reading contentFrame throws or it is null, the
     * behavior call is skipped.
     */
    final override fun applyPeekHeight(dialog: BottomSheetDialog) {
        val isLandscape = requireContext().isLandscape
        val view = requireView()
        view.post(PeekHeightRunnable(isLandscape, this, view))
        runCatching { contentFrame }.getOrNull()?.let { frame ->
            dialog.behavior.K(frame.height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout must contain this container; it is dereferenced only in the branch that adds
        // rows.
        val itemsContainer = view.findViewById<ViewGroup>(R.id.bottomSheetItemsContainer)
        val menuItems = getMenuItems()
        if (menuItems.isEmpty()) {
            launchWhenResumed(MenuItemsLoader(this))
        } else {
            val menuItemViews = menuItems.map { menuItem ->
                val context = requireView().context
                val menuItemView =
                    LayoutInflater.from(context).inflate(R.layout.view_context_menu_item, null, false)
                // Every child view is required; a missing one is reported by its resource name
                val endIcon = ViewBindingUtils.findChildViewById(R.id.endIcon, menuItemView) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.endIcon)
                    )
                ViewBindingUtils.findChildViewById(R.id.isSelectedIcon, menuItemView) as ImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.isSelectedIcon)
                    )
                val menuItemImage =
                    ViewBindingUtils.findChildViewById(R.id.menuItemImage, menuItemView) as ShapeableImageView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.menuItemImage)
                        )
                val menuItemSubtitle = ViewBindingUtils.findChildViewById(R.id.menuItemSubtitle, menuItemView) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.menuItemSubtitle)
                    )
                val menuItemText =
                    ViewBindingUtils.findChildViewById(R.id.menuItemTitle, menuItemView) as AppCompatTextView?
                        ?: throw NullPointerException(
                            "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.menuItemTitle)
                        )
                val newFeatureIndicator = ViewBindingUtils.findChildViewById(R.id.newFeatureIndicator, menuItemView)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.newFeatureIndicator)
                    )
                ViewBindingUtils.findChildViewById(R.id.value, menuItemView) as TextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + menuItemView.resources.getResourceName(R.id.value)
                    )

                (menuItemView as LinearLayout).id = menuItem.id

                menuItemText.text = menuItem.title
                menuItemText.alignTextByDirection()
                menuItemSubtitle.alignTextByDirection()

                // Width and height take the same value, so a custom-size image is always square,
                // and the 16dp start and 8dp end margins apply only in this case; for example,
                // imageSizeDp 24 sets both sides to 24.dpToPx pixels.
                if (menuItem.imageSizeDp != null) {
                    val layoutParams = menuItemImage.layoutParams as LinearLayout.LayoutParams
                    layoutParams.height = menuItem.imageSizeDp.dpToPx
                    layoutParams.width = menuItem.imageSizeDp.dpToPx
                    layoutParams.setMarginEnd(8.dpToPx)
                    layoutParams.setMarginStart(16.dpToPx)
                    menuItemImage.layoutParams = layoutParams
                }

                // Items without their own background get the default ripple.
                val backgroundResId =
                    menuItem.backgroundResId ?: R.drawable.ripple_brand_secondary_rectangle
                menuItemView.setBackgroundResource(backgroundResId)

                // The subtitle, image and end icon are only ever made visible here and never
                // hidden, so without a value they keep the layout's default visibility.
                if (menuItem.subtitle != null) {
                    menuItemSubtitle.visibility = View.VISIBLE
                    menuItemSubtitle.text = menuItem.subtitle
                }

                if (menuItem.imageTintResId != null) {
                    menuItemImage.imageTintList =
                        context.getThemeColorStateList(menuItem.imageTintResId)
                }

                if (menuItem.imageResId != null) {
                    menuItemImage.visibility = View.VISIBLE
                    menuItemImage.setImageResource(menuItem.imageResId)
                }

                if (menuItem.tag != null) {
                    menuItemView.tag = menuItem.tag
                }

                // Unlike the optional parts above, this visibility is always set from the item,
                // both on and off.
                newFeatureIndicator.isVisible = menuItem.showNewFeatureIndicator

                if (menuItem.endIconResId != null) {
                    endIcon.visibility = View.VISIBLE
                    endIcon.setImageResource(menuItem.endIconResId)
                }
                if (menuItem.endIconTintResId != null) {
                    endIcon.imageTintList =
                        context.getThemeColorStateList(menuItem.endIconTintResId)
                }

                // All rows share this listener, which is why the item id is stored as the view id.
                menuItemView.setNamedOnClickListener(this)
                // MATCH_PARENT width makes the whole row width clickable, and WRAP_CONTENT height
                // lets a visible subtitle grow the row.
                menuItemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                menuItemView
            }

            // Rows are added in list order, so the first item ends up first in the container.
            menuItemViews.forEach(itemsContainer::addView)
        }
    }
}
