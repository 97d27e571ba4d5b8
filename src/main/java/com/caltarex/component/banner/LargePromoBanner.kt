/*
 * Builds a closeable promo card by inflating its layout and looking up five child views. When the
 * banner is created from XML, it fills the title, subtitle, button text and picture from the
 * LargePromoBanner styleable. Callers then attach click handlers to the action and close buttons;
 * the banner itself reacts to neither.
 */
package com.caltarex.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.core.ViewBindingUtils
import com.caltarex.component.R
import com.google.android.material.button.MaterialButton

/**
 * A large closeable promo banner: illustration, title, subtitle, one action button and a close
 * button (layout view_banner_promo_large). Texts and image come from the LargePromoBanner
 * attributes.
 */
class LargePromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bannerIllustration: AppCompatImageView
    private val bannerTitle: TextView
    private val bannerSubtitle: TextView
    private val bannerButton: MaterialButton
    private val closeBannerButton: MaterialButton

    init {
        // The layout is inflated with attachToRoot false and then added by hand, so its root
        // becomes this FrameLayout's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_banner_promo_large, this, false)
        addView(view)
        // Each lookup throws with the resource name when it yields null, so a layout missing any
        // of the five ids fails at construction instead of at first use.
        bannerIllustration = ViewBindingUtils.findChildViewById(R.id.bannerIllustration, view) as AppCompatImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerIllustration))
        bannerTitle = ViewBindingUtils.findChildViewById(R.id.bannerTitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerTitle))
        bannerSubtitle = ViewBindingUtils.findChildViewById(R.id.bannerSubtitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerSubtitle))
        bannerButton = ViewBindingUtils.findChildViewById(R.id.bannerButton, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.bannerButton))
        closeBannerButton = ViewBindingUtils.findChildViewById(R.id.closeBannerButton, view) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.closeBannerButton))

        // Attributes are read only when an AttributeSet exists; a banner built in code keeps the
        // texts and image its layout set.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LargePromoBanner, defStyleAttr, 0)
            // An unset text attribute reads as null, which leaves that TextView empty.
            bannerTitle.text = typedArray.getString(R.styleable.LargePromoBanner_largePromoBannerTitle)
            bannerSubtitle.text = typedArray.getString(R.styleable.LargePromoBanner_largePromoBannerSubtitle)
            bannerButton.text = typedArray.getString(R.styleable.LargePromoBanner_largePromoBannerButtonText)
            // -1 marks a missing image attribute, so with no largePromoBannerImageSrc the
            // illustration keeps whatever the layout gave it.
            val imageResId = typedArray.getResourceId(R.styleable.LargePromoBanner_largePromoBannerImageSrc, -1)
            if (imageResId != -1) {
                bannerIllustration.setImageResource(imageResId)
            }
            // The TypedArray is recycled only after every value is read; it must not be read after
            // this.
            typedArray.recycle()
        }
    }

    fun setButtonOnClickListener(listener: View.OnClickListener?) {
        bannerButton.setOnClickListener(listener)
    }

    fun setCloseBannerButtonOnClickListener(listener: View.OnClickListener?) {
        closeBannerButton.setOnClickListener(listener)
    }
}
