/*
 * Turns an inflated fragment view into a FragmentVpnBinding by looking up each required child id
 * in a fixed order. Each lookup that fails leaves the `run` block early, and the method then
 * throws a NullPointerException that names the failing id. The barrier and the two background and
 * foreground images are only checked for presence and are not stored in the binding. The root view
 * must be a ScrollView.
 */
package com.caltarex.vpn.main

import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.caltarex.component.button.ProgressButton
import com.caltarex.vpn.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import unnamed.FragmentVpnBinding

/**
 * Implementing the function type `(View) -> FragmentVpnBinding` lets this object be passed
 * directly as the factory to the `viewBinding` delegate in VpnFragment.
 */
object VpnBindingFactory : (View) -> FragmentVpnBinding {

    override fun invoke(view: View): FragmentVpnBinding {
        // Each lookup first stores its id here, so when a lookup returns null this still holds
        // that id for the error message below.
        var missingId = R.id.buttonsBarrier
        // `return@run` leaves only this block and falls through to the throw; `invoke` returns
        // normally only when every lookup succeeds.
        run {
            // Present-only check: this view must exist in the layout, but it is discarded rather
            // than passed to the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, missingId) == null) return@run
            missingId = R.id.changeServerButton
            val changeServerButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.connectButton
            val connectButton = ViewBindings.findChildViewById<ProgressButton>(view, missingId) ?: return@run
            missingId = R.id.connectingDots
            val connectingDots = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.connectionStatusContainer
            val connectionStatusContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.connectionStatusLabel
            val connectionStatusLabel =
                ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.currentIp
            val currentIp = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.currentIpIcon
            val currentIpIcon = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.currentServerContainer
            val currentServerContainer =
                ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) ?: return@run
            missingId = R.id.currentServerEmojiIcon
            val currentServerEmojiIcon =
                ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run
            missingId = R.id.currentServerImageIcon
            val currentServerImageIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.currentServerTitle
            val currentServerTitle = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.disconnectButton
            val disconnectButton = ViewBindings.findChildViewById<MaterialButton>(view, missingId) ?: return@run
            missingId = R.id.image
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) ?: return@run
            missingId = R.id.imageBackground
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.imageForeground
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, missingId) == null) return@run
            missingId = R.id.ipLabel
            val ipLabel = ViewBindings.findChildViewById<MaterialTextView>(view, missingId) ?: return@run
            missingId = R.id.settingsButton
            val settingsButton = ViewBindings.findChildViewById<AppCompatImageButton>(view, missingId) ?: return@run
            // The cast's result is unused; it makes a non-ScrollView root fail with
            // ClassCastException instead of producing a binding.
            view as ScrollView
            // Arguments are positional and several share a type (MaterialTextView,
            // AppCompatImageView), so reordering them would still compile but bind the wrong
            // views.
            return FragmentVpnBinding(
                changeServerButton,
                connectButton,
                connectingDots,
                connectionStatusContainer,
                connectionStatusLabel,
                currentIp,
                currentIpIcon,
                currentServerContainer,
                currentServerEmojiIcon,
                currentServerImageIcon,
                currentServerTitle,
                disconnectButton,
                image,
                ipLabel,
                settingsButton,
            )
        }
        // Reached only after a null lookup. `getResourceName` gives the full resource name of the
        // id recorded in `missingId`.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
