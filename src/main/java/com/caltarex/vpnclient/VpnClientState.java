/*
 * Lifecycle states a VPN client reports, from DISCONNECTED through DESTROYED.
 */
package com.caltarex.vpnclient;

public enum VpnClientState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DESTROYED;

    VpnClientState() {
    }
}
