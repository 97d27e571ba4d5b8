package app.core

/** A screen model that holds the VPN preferences (the VPN screen's view model). */
interface VpnSettingsController {
    val vpnPreferences: VpnPreferences
}
