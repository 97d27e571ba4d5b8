package app.core

import com.caltarex.core.preferences.`Preferences$EncryptionMode`
import com.caltarex.notifications.core.permission.NotificationPermissionRequestTrigger

/**
 * The ends of a notification-permission request. Kind 0: already granted, the callback gets true.
 * Kind 1: the user answered; a one-time trigger is marked used, and the callback gets the answer.
 */
class PermissionResultAction(
    private val helper: PermissionHelper,
    private val trigger: NotificationPermissionRequestTrigger,
    private val callback: (Boolean) -> Unit,
    private val kind: Int,
) : () -> Unit, (Boolean) -> Unit {
    override fun invoke() {
        invoke(true)
    }

    override fun invoke(granted: Boolean) {
        if (kind == 1 && trigger.isOneTimeRequest) {
            EncryptedPreferences.putBoolean(
                `Preferences$EncryptionMode`.ENCRYPTION_DISABLED,
                "notificationTriggerUsed_" + trigger.name,
                true,
            )
        }
        callback(granted)
    }
}
