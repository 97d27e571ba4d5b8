package app.core

import androidx.lifecycle.Observer

/** Connectivity changes seen while the shadowsocks provider is connected. */
class NetworkChangeListener(private val provider: ShadowsocksVpnProvider) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
    }
}
