/*
 * A rounded card that inflates its own layout, checks that it has a title, a subtitle and an
 * action button, and wraps them in a binding. It then applies fixed card styling and, when the
 * view comes from XML, fills the three texts from that XML's attributes. Callers can later change
 * the title with setTitle, or attach one click listener to both the card and its button with
 * setButtonClickListener.
 */
package com.caltarex.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.caltarex.component.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import unnamed.ViewBannerPromoSmallSingleActionBinding
import unnamed.bindOnClickListener
import unnamed.findChildViewById
import unnamed.getColorFromAttr
import unnamed.getColorStateListFromAttr

class SingleActionSmallPromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    val binding: ViewBannerPromoSmallSingleActionBinding

    init {
        // The two-argument inflate with a non-null root attaches the layout's children directly to
        // this card, so the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.view_banner_promo_small_single_action, this)
        // A missing child throws at construction with the resource name, rather than failing later
        // through a null binding field.
        val actionButton = findChildViewById(R.id.actionButton, this) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.actionButton))
        val subtitle = findChildViewById(R.id.subtitle, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.subtitle))
        val title = findChildViewById(R.id.title, this) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.title))
        // The card itself is the binding's root.
        binding = ViewBannerPromoSmallSingleActionBinding(this, actionButton, subtitle, title)

        // Both flags are set so the whole card reacts to touch and can take focus, not just the
        // button.
        isClickable = true
        isFocusable = true

        setCardBackgroundColor(getColorFromAttr(R.attr.premiumColorPrimary16, context))
        setRippleColor(getColorStateListFromAttr(R.attr.staticColorTransparent, context))
        elevation = 0f
        // getDimension returns pixels for the current density.
        radius = context.applicationContext.resources.getDimension(R.dimen.corner_radius_12)

        // When attrs is null (the view is built in code), the texts keep whatever the layout sets.
        // An attribute left out of the XML gives a null string, which clears that text.
        attrs?.let { attrs ->
            context.obtainStyledAttributes(attrs, R.styleable.SingleActionSmallPromoBanner)
                .apply {
                    binding.title.setText(this.getString(R.styleable.SingleActionSmallPromoBanner_promoBannerTitle))
                    binding.subtitle.setText(this.getString(R.styleable.SingleActionSmallPromoBanner_promoBannerSubtitle))
                    binding.actionButton.setText(this.getString(R.styleable.SingleActionSmallPromoBanner_promoBannerButtonLabel))
                    // The TypedArray is recycled only after all three reads, since it must not be
                    // used once recycled.
                    recycle()
                }
        }
    }

    fun setTitle(title: CharSequence) {
        binding.title.text = title
    }

    fun setButtonClickListener(listener: View.OnClickListener?) {
        // The same listener goes on the card root and on the button, so a tap on either one
        // reaches the caller.
        binding.root.bindOnClickListener(listener)
        binding.actionButton.bindOnClickListener(listener)
    }
}
