/*
 * Shows a bottom sheet with two actions, restoring a purchase and logging into a profile, and
 * passes a tap to whichever callback the host has set before closing the sheet.
 */
package com.caltarex.vpn.subscription

import android.view.View
import com.caltarex.component.bottomsheet.ActionsBottomSheet
import com.caltarex.resources.R
import unnamed.PrivacyActionItem

class RestoreSubscriptionBottomSheet : ActionsBottomSheet(0) {

    /**
     * The ids are generated once per instance, so onClick matches taps against the same values
     * that getMenuItems assigned.
     */
    private val restorePurchaseId = View.generateViewId()

    private val loginProfileId = View.generateViewId()

    var restoreAction: (() -> Unit)? = null

    var loginAction: (() -> Unit)? = null

    override fun getMenuItems() = listOf(
        PrivacyActionItem(
            id = restorePurchaseId,
            title = getString(R.string.action_restore_purchase),
        ),
        PrivacyActionItem(
            id = loginProfileId,
            title = getString(R.string.action_login_aloha_profile),
        ),
    )

    override fun onClick(view: View) {
        when (view.id) {
            restorePurchaseId -> restoreAction?.invoke()
            loginProfileId -> loginAction?.invoke()
        }

        // Dismisses after every click, even one that matches no id or finds a null callback, and
        // does not fail if state was already saved.
        dismissAllowingStateLoss()
    }

    companion object
}
