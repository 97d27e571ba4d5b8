/*
 * Receives a VPN client's state changes and its errors, each with a message.
 */
package com.caltarex.vpnclient

interface VpnClientListener {
    fun onStateChanged(state: VpnClientState)
    fun onError(error: VpnClientError, message: String)
}
