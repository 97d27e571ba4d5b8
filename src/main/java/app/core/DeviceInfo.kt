package app.core

/**
 * What the device reports about itself; built once by CoreHelpers.getDeviceInfo.
 */
data class DeviceInfo(
    val language: String,
    val timeZoneId: String,
    val device: String,
    val osVersion: String,
    val appVersion: String,
    val version: String,
) {
    companion object {
        /** "tablet" on a screen of 600dp smallest width or more, else "phone". */
        @JvmStatic
        fun deviceType(): String =
            if (AppContext.get().resources.configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"
    }
}
