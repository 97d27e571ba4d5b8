package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hotspot on/off broadcasts: NetworkMonitor re-reads the hotspot state.
 */
class WifiApStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val monitor = NetworkMonitor.INSTANCE
        monitor.isWifiApEnabled.value = monitor.checkWifiApEnabled()
    }
}
