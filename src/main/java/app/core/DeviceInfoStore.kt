package app.core

/** The device info CoreHelpers.getDeviceInfo built once, and its build-info provider. */
object DeviceInfoStore {
    @JvmStatic
    var cachedDeviceInfo: DeviceInfo? = null

    @JvmStatic
    val providerLazy: Lazy<Any> = lazy { BuildInfoProvider() }
}
