package app.core

import com.caltarex.vpnclient.VpnClientState

/** What the shadowsocks service's state reaches. */
interface VpnStateListener {
    fun onStateChanged(state: VpnClientState)
}
