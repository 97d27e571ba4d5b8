package app.core

/** What the notification-permission request reads: the per-trigger usage flags and the texts. */
class PermissionHelper {
    @JvmField
    val preferences: Any = EncryptedPreferences.INSTANCE

    @JvmField
    val stringProvider: Any = StringProvider
}
