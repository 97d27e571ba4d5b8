/*
 * Error kinds a VPN client reports through VpnClientListener.onError; NO_ERROR marks the absence
 * of one.
 */
package com.caltarex.vpnclient;

public enum VpnClientError {
    NO_ERROR,
    AUTH_FAILED,
    PEER_AUTH_FAILED,
    LOOKUP_FAILED,
    UNREACHABLE,
    GENERIC_ERROR,
    TUN_SETUP_FAILED,
    ADD_CERTIFICATE_EXCEPTION,
    VPN_ERROR_FAILED,
    VPN_DISCONNECTING,
    INVALID_CONFIGURATION,
    UNKNOWN,
    SDK_ERROR;

    VpnClientError() {
    }
}
