/*
 * Enumerates the occasions on which a notification permission request is raised, each carrying
 * three string resource ids (title, rationale, denied message) and a flag for skipping the first
 * rationale dialog. Callers pick a constant and resolve its texts through the three getters, each
 * taking a StringProvider.
 */
package com.caltarex.notifications.core.permission

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.caltarex.resources.R
import unnamed.StringProvider
import unnamed.applicationContext

/**
 * Kept through code shrinking, so constants keep their declared names.
 */
@Keep
enum class NotificationPermissionRequestTrigger(
    @StringRes private val permissionRequestTitle: Int,
    @StringRes private val rationaleMessage: Int,
    @StringRes private val deniedPermissionMessage: Int,
    val skipInitialRationaleDialog: Boolean = false,
) {
    /**
     * Only this constant sets skipInitialRationaleDialog to true; every other one keeps the
     * default false.
     */
    APP_UPGRADE(
        R.string.post_notifications_permission_dialog_title,
        R.string.app_update_notifications_message,
        R.string.post_notifications_permission_denied_app_upgrade,
        skipInitialRationaleDialog = true,
    ),
    /**
     * Every constant shares the same title resource and differs only in its rationale and denied
     * texts.
     */
    NEW_DOWNLOAD(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_downloads,
        R.string.post_notifications_permission_denied_downloads
    ),
    PROFILE(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_profile,
        R.string.post_notifications_permission_denied_profile
    ),
    REFERRAL_INVITES(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_referral,
        R.string.post_notifications_permission_denied_referral
    ),
    VPN(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_vpn,
        R.string.post_notifications_permission_denied_vpn
    ),
    WALLET(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_wallet,
        R.string.post_notifications_permission_denied_wallet
    ),
    WFS(
        R.string.post_notifications_permission_dialog_title,
        R.string.post_notifications_permission_rationale_wfs,
        R.string.post_notifications_permission_denied_wfs
    );

    fun getPermissionRequestTitle(stringProvider: StringProvider): String = stringProvider.getString(permissionRequestTitle)

    fun getRationaleMessage(stringProvider: StringProvider): String {
        // Unlike the other getters, the rationale is formatted through the global
        // applicationContext; the provider only supplies the app-name value that fills the
        // message's format argument.
        return applicationContext.getString(rationaleMessage, stringProvider.getString(R.string.application_name_placeholder_value))
    }

    fun getDeniedPermissionMessage(stringProvider: StringProvider): String = stringProvider.getString(deniedPermissionMessage)
}
