/*
 * Supplies this device's identifier from the system's ANDROID_ID setting.
 */
package app.core

import android.provider.Settings

/**
 * Identifies this installation to the backend.
 */
class ClientInfo {
    val deviceIdProvider = DeviceIdProvider()

    class DeviceIdProvider {
        // An empty string is returned when the setting is missing.
        fun getDeviceId(): String =
            Settings.Secure.getString(AppContext.get().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
