package app.core

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/** The binding to the shadowsocks service: once bound, the provider's start intent starts it. */
class ShadowsocksConnection : ServiceConnection {
    var connectionActive = false
    var callback: VpnStateListener? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        val provider = callback as? ShadowsocksVpnProvider ?: return
        VpnCore.app.startService(provider.createStartVpnServiceIntent())
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connectionActive = false
        callback = null
    }
}
