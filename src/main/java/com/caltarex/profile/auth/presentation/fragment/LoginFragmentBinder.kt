/*
 * Builds FragmentProfileLoginBinding from the inflated login layout by finding each view by id,
 * and stops with a NullPointerException that names the first id it cannot find. Some views, such
 * as the title, the separators, the options label and the token-expired image and text, are looked
 * up only to check that they exist and are not kept. The token-expired include is bound by hand
 * into TokenExpiredBinding, and the toolbar goes through ToolbarBinding.bind, whose result is
 * dropped. LoginFragment passes bind to its viewBinding delegate.
 */
package com.caltarex.profile.auth.presentation.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.caltarex.component.button.ProgressButton
import com.caltarex.profile.auth.R
import com.caltarex.profile.auth.databinding.FragmentProfileLoginBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import unnamed.TokenExpiredBinding
import unnamed.ToolbarBinding

internal object LoginFragmentBinder {

    /**
     * The lookup order decides which missing id is reported first. The root must be a FrameLayout
     * and the include root a ConstraintLayout, or the casts below throw ClassCastException.
     */
    fun bind(view: View): FragmentProfileLoginBinding {
        val id = R.id.forgotPasswordButton
        val forgotPasswordButton = ViewBindings.findChildViewById<TextView>(view, id) ?: throw missingId(view, id)
        val id2 = R.id.inputEmail
        val inputEmail = ViewBindings.findChildViewById<TextInputEditText>(view, id2) ?: throw missingId(view, id2)
        val id3 = R.id.inputLayoutEmail
        val inputLayoutEmail = ViewBindings.findChildViewById<TextInputLayout>(view, id3) ?: throw missingId(view, id3)
        val id4 = R.id.inputLayoutPassword
        val inputLayoutPassword = ViewBindings.findChildViewById<TextInputLayout>(view, id4) ?: throw missingId(view, id4)
        val id5 = R.id.inputPassword
        val inputPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id5) ?: throw missingId(view, id5)
        val loginOptionsLabelId = R.id.loginOptionsLabel
        // Checked for presence only; the result is discarded, so a layout without this view fails
        // here at bind time.
        ViewBindings.findChildViewById<TextView>(view, loginOptionsLabelId) ?: throw missingId(view, loginOptionsLabelId)
        val id6 = R.id.loginWithEmailButton
        val loginWithEmailButton = ViewBindings.findChildViewById<ProgressButton>(view, id6) ?: throw missingId(view, id6)
        val id7 = R.id.loginWithFacebookButton
        val loginWithFacebookButton = ViewBindings.findChildViewById<MaterialButton>(view, id7) ?: throw missingId(view, id7)
        val id8 = R.id.loginWithGoogleButton
        val loginWithGoogleButton = ViewBindings.findChildViewById<MaterialButton>(view, id8) ?: throw missingId(view, id8)
        val separatorEndId = R.id.separatorEnd
        ViewBindings.findChildViewById<View>(view, separatorEndId) ?: throw missingId(view, separatorEndId)
        val separatorStartId = R.id.separatorStart
        ViewBindings.findChildViewById<View>(view, separatorStartId) ?: throw missingId(view, separatorStartId)
        val id9 = R.id.signUpButton
        val signUpButton = ViewBindings.findChildViewById<TextView>(view, id9) ?: throw missingId(view, id9)
        val titleId = R.id.title
        ViewBindings.findChildViewById<TextView>(view, titleId) ?: throw missingId(view, titleId)
        val id10 = R.id.tokenExpiredBannerSeparator
        val tokenExpiredBannerSeparator = ViewBindings.findChildViewById<View>(view, id10) ?: throw missingId(view, id10)
        val view1 = R.id.tokenExpiredInclude
        val include: View = ViewBindings.findChildViewById(view, view1) ?: throw missingId(view, view1)
        // Children of the include are searched under the include view, not under the root.
        val hideExpiredTokenLayoutButton = ViewBindings.findChildViewById<MaterialButton>(include, R.id.hideExpiredTokenLayoutButton)
            ?: throw missingId(include, R.id.hideExpiredTokenLayoutButton)
        ViewBindings.findChildViewById<ImageView>(include, R.id.tokenExpiredImageView)
            ?: throw missingId(include, R.id.tokenExpiredImageView)
        // Throws ClassCastException if the include's root is not a ConstraintLayout.
        val tokenExpiredLayout = include as ConstraintLayout
        ViewBindings.findChildViewById<TextView>(include, R.id.tokenExpiredTextView)
            ?: throw missingId(include, R.id.tokenExpiredTextView)
        // The include's ConstraintLayout is passed as both of the first two arguments.
        val tokenExpiredInclude = TokenExpiredBinding(
            tokenExpiredLayout,
            tokenExpiredLayout,
            hideExpiredTokenLayoutButton,
        )
        val toolbarLayout = ViewBindings.findChildViewById<View>(view, R.id.toolbarLayout)
            ?: throw missingId(view, R.id.toolbarLayout)
        // The returned ToolbarBinding is not stored; only the lookup of toolbarLayout above is
        // checked here.
        ToolbarBinding.bind(toolbarLayout)
        // The result of the cast is unused; it throws ClassCastException when the root view is not
        // a FrameLayout.
        view as FrameLayout
        return FragmentProfileLoginBinding(
            forgotPasswordButton,
            inputEmail,
            inputLayoutEmail,
            inputLayoutPassword,
            inputPassword,
            loginWithEmailButton,
            loginWithFacebookButton,
            loginWithGoogleButton,
            signUpButton,
            tokenExpiredBannerSeparator,
            tokenExpiredInclude,
        )
    }

    /**
     * getResourceName turns the id into a package, type and entry name, such as one ending in
     * id/inputEmail. It throws Resources.NotFoundException for an id with no resource.
     */
    private fun missingId(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
