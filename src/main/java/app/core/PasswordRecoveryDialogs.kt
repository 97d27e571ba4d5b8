package app.core

import com.caltarex.profile.auth.presentation.fragment.LoginFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** Tells the user that a password reset link went to [email]. */
fun LoginFragment.showPasswordRecoveryLinkSentDialog(email: String, cancelable: Boolean) {
    MaterialAlertDialogBuilder(requireContext())
        .setMessage(getString(com.caltarex.resources.R.string.account_reset_link_sent, email))
        .setPositiveButton(android.R.string.ok, null)
        .setCancelable(cancelable)
        .show()
}
