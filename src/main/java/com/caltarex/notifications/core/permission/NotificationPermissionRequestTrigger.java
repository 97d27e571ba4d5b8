/*
 * Maps each feature that can prompt for the post-notifications permission to three string
 * resources. All five constants share one dialog title resource, while the rationale and denial
 * texts are specific to the feature. Plain getters expose the raw resource ids, and the overloads
 * that take a StringProvider turn those ids into text.
 */
package com.caltarex.notifications.core.permission;

import androidx.annotation.Keep;

import com.caltarex.resources.R;

import app.core.AppContext;
import app.core.StringProvider;

/**
 * Keep stops code shrinking from removing or renaming the constants, so lookups by name such as
 * valueOf still find them.
 */
@Keep
public enum NotificationPermissionRequestTrigger {
   NEW_DOWNLOAD(R.string.post_notifications_permission_dialog_title, R.string.post_notifications_permission_rationale_downloads, R.string.post_notifications_permission_denied_downloads),
   PROFILE(R.string.post_notifications_permission_dialog_title, R.string.post_notifications_permission_rationale_profile, R.string.post_notifications_permission_denied_profile),
   REFERRAL_INVITES(R.string.post_notifications_permission_dialog_title, R.string.post_notifications_permission_rationale_referral, R.string.post_notifications_permission_denied_referral),
   VPN(R.string.post_notifications_permission_dialog_title, R.string.post_notifications_permission_rationale_vpn, R.string.post_notifications_permission_denied_vpn),
   WALLET(R.string.post_notifications_permission_dialog_title, R.string.post_notifications_permission_rationale_wallet, R.string.post_notifications_permission_denied_wallet);

   private final int deniedPermissionMessage;
   private final int permissionRequestTitle;
   private final int rationaleMessage;

   /**
    * Arguments go title, rationale, denied, which is not the order the fields are declared in, so
    * each constant must pass its ids in this order.
    */
   private NotificationPermissionRequestTrigger(int permissionRequestTitle, int rationaleMessage, int deniedPermissionMessage) {
      this.permissionRequestTitle = permissionRequestTitle;
      this.rationaleMessage = rationaleMessage;
      this.deniedPermissionMessage = deniedPermissionMessage;
   }

   public final int getDeniedPermissionMessage() {
      return this.deniedPermissionMessage;
   }

   public final int getPermissionRequestTitle() {
      return this.permissionRequestTitle;
   }

   public final int getRationaleMessage() {
      return this.rationaleMessage;
   }

   /**
    * Resolves the same id the int getter returns, so every constant gets identical title text.
    */
   public final String getPermissionRequestTitle(StringProvider stringProvider) {
      return stringProvider.getString(this.permissionRequestTitle);
   }

   /** The rationale's format argument is the application name. */
   public final String getRationaleMessage(StringProvider stringProvider) {
      // The outer lookup goes through AppContext.requireContext() instead of the provider because
      // it needs a format argument. This overload therefore depends on that context being
      // available, and only the placeholder name comes from the provider.
      return AppContext.requireContext().getString(this.rationaleMessage, stringProvider.getString(R.string.application_name_placeholder_value));
   }

   public final String getDeniedPermissionMessage(StringProvider stringProvider) {
      return stringProvider.getString(this.deniedPermissionMessage);
   }

   /** Every trigger shows the rationale dialog before asking. */
   public final boolean getSkipInitialRationaleDialog() {
      return false;
   }

   /** No trigger is limited to one request. */
   public final boolean isOneTimeRequest() {
      return false;
   }
}
