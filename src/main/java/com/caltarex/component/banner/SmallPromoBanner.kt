/*
 * A FrameLayout that holds one inflated promo card. It fails fast if the card's image, close
 * button or either text view is missing, and keeps a binding to the close button and the card.
 * Click handling is redirected: a listener set on this view is attached to the inner card and the
 * close button, not to the frame.
 */
package com.caltarex.component.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.caltarex.component.R
import com.google.android.material.card.MaterialCardView
import unnamed.CardViewPremiumAdvancedProtectionBinding
import unnamed.bindOnClickListener
import unnamed.findChildViewById

class SmallPromoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CardViewPremiumAdvancedProtectionBinding

    init {
        // With attachToRoot false, this view is used only to build the layout params, and addView
        // then attaches the card explicitly.
        val view = LayoutInflater.from(context).inflate(R.layout.card_view_premium_advanced_protection, this, false)
        addView(view)
        // The result is discarded; this lookup and the two text lookups below only check that the
        // view exists.
        findChildViewById(R.id.imageView, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.imageView))
        val premiumCloseButton = findChildViewById(R.id.premiumCloseButton, view) as ImageButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.premiumCloseButton))
        findChildViewById(R.id.textViewTryPremiumDescription, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewTryPremiumDescription))
        findChildViewById(R.id.textViewTryPremiumLabel, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.textViewTryPremiumLabel))
        // The cast throws ClassCastException if the layout's root is not a MaterialCardView.
        binding = CardViewPremiumAdvancedProtectionBinding(premiumCloseButton, view as MaterialCardView)
    }

    /**
     * The frame itself never gets this listener; the card and the close button share it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.tryPremiumCardView.bindOnClickListener(listener)
        binding.premiumCloseButton.bindOnClickListener(listener)
    }
}
