/*
 * Callbacks through which a VPN client reports errors and state changes.
 */
package com.caltarex.vpnclient;

public interface VpnClientListener {
    void onError(VpnClientError vpnError, String errorMessage);

    void onStateChanged(VpnClientState state);
}
