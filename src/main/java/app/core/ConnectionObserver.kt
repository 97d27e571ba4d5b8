package app.core

import android.content.SharedPreferences

/**
 * Listens to the encrypted preferences while connected: a change of the phone-wide setting
 * restarts the connection with it, the way a server change does.
 */
class ConnectionObserver(private val manager: VpnConnectionManager) :
    SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key != "isVpnPhoneWideEnabled") return
        manager.reconnectTrigger = ConnectionTrigger("settingsChangePhoneWide")
        manager.disconnect(false)
    }
}
