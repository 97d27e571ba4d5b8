/*
 * A promo banner view that inflates its layout into itself, checks that five required children
 * exist, and wraps them in a binding that every setter goes through. When XML attributes are
 * present, the constructor reads a title, subtitle, image and a match-parent flag and applies them
 * through the same public setters, so XML and code setup share one path. Callers wire the close
 * button's listener and the tracker view after construction.
 */
package com.caltarex.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.MediumPromoBannerBinding
import app.core.ViewBindingUtils
import app.core.setNamedOnClickListener
import com.caltarex.component.R
import com.caltarex.component.util.ViewTrackerPixelView
import com.google.android.material.button.MaterialButton

class MediumPromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, only after every child lookup succeeds; the setters depend on it.
     */
    private val binding: MediumPromoBannerBinding

    /**
     * -1 stands for "no image given"; it changes only when an image attribute is read from XML.
     */
    @DrawableRes
    private var imageSrcResId = -1

    val trackerPixel: ViewTrackerPixelView
        get() = binding.pixelTrackerView

    init {
        // Inflated with attachToRoot false and then added by hand, so the inflated
        // ConstraintLayout becomes this frame's single child and the binding root, with layout
        // params generated by this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_banner_promo_medium, this, false)
        addView(view)
        // Every child view is required; a missing one is reported by its resource name
        val bannerIllustration = ViewBindingUtils.findChildViewById(R.id.bannerIllustration, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerIllustration)
            )
        val bannerSubtitle = ViewBindingUtils.findChildViewById(R.id.bannerSubtitle, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerSubtitle)
            )
        val bannerTitle = ViewBindingUtils.findChildViewById(R.id.bannerTitle, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bannerTitle)
            )
        val closeBannerButton = ViewBindingUtils.findChildViewById(R.id.closeBannerButton, view) as MaterialButton?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.closeBannerButton)
            )
        val pixelTrackerView = ViewBindingUtils.findChildViewById(R.id.pixelTrackerView, view) as ViewTrackerPixelView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pixelTrackerView)
            )
        // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
        binding = MediumPromoBannerBinding(
            view as ConstraintLayout,
            bannerIllustration,
            bannerSubtitle,
            bannerTitle,
            closeBannerButton,
            pixelTrackerView
        )

        // A banner built in code has no attrs, so nothing is preset and the caller must use the
        // setters.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.MediumPromoBanner,
                defStyleAttr,
                0
            )
            // Each read falls back to its default on its own, so one bad attribute does not stop
            // the others; a title given as plain text instead of a string resource yields -1, and
            // setTitle is then skipped.
            val titleResId = runCatching {
                typedArray.getResourceId(R.styleable.MediumPromoBanner_mediumPromoBannerTitle, -1)
            }.getOrDefault(-1)
            val subtitleResId = runCatching {
                typedArray.getResourceId(R.styleable.MediumPromoBanner_mediumPromoBannerSubtitle, -1)
            }.getOrDefault(-1)
            imageSrcResId = runCatching {
                typedArray.getResourceId(R.styleable.MediumPromoBanner_mediumPromoBannerImageSrc, -1)
            }.getOrDefault(-1)
            val contentMatchesParent = runCatching {
                typedArray.getBoolean(R.styleable.MediumPromoBanner_mediumPromoBannerContentMatchesParent, false)
            }.getOrDefault(false)

            if (titleResId != -1) {
                setTitle(titleResId)
            }
            if (subtitleResId != -1) {
                setSubtitle(subtitleResId)
            }
            if (imageSrcResId != -1) {
                setIllustration(imageSrcResId)
            }
            if (contentMatchesParent) {
                // LayoutParams here resolves to FrameLayout.LayoutParams, which matches what this
                // frame generated for the root at inflation; assigning them back requests a new
                // layout.
                with(binding.root.layoutParams as LayoutParams) {
                    width = LayoutParams.MATCH_PARENT
                    height = LayoutParams.MATCH_PARENT
                    binding.root.layoutParams = this
                }
            }
            // Recycled only after all four reads, since a recycled TypedArray must not be read
            // again.
            typedArray.recycle()
        }
    }

    fun setTitle(@StringRes resId: Int) {
        binding.bannerTitle.setText(resId)
    }

    fun setSubtitle(@StringRes resId: Int) {
        binding.bannerSubtitle.setText(resId)
    }

    fun setIllustration(@DrawableRes resId: Int) {
        binding.bannerIllustration.setImageResource(resId)
    }

    /**
     * Only the listener passed here is attached to the close button by this class, so whatever
     * closing the banner involves is left to the caller.
     */
    fun setCloseBannerButtonOnClickListener(listener: OnClickListener?) {
        binding.closeBannerButton.setNamedOnClickListener(listener)
    }
}
