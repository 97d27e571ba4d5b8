/*
 * The data-free steps are singleton objects, except VpnConnected, a class, so each VpnConnected is
 * a distinct instance. toString gives only the simple class name, which drops the reason, count
 * and success values.
 */
package com.caltarex.vpnclient.analytics

/** The steps of a VPN connection, as the providers log them. */
sealed class ConnectionEvent {
    object ConnectRequested : ConnectionEvent()
    object VpnProfileInstallRequested : ConnectionEvent()
    object VpnServiceStartRequested : ConnectionEvent()
    object VpnConnectionCheckStarted : ConnectionEvent()
    class VpnConnected : ConnectionEvent()
    class VpnConnectionError(val reason: String) : ConnectionEvent()
    class BypassDomainsResolveFinished(val count: Int) : ConnectionEvent()
    class VpnConnectionCheckFinished(val success: Boolean) : ConnectionEvent()

    override fun toString(): String = javaClass.simpleName
}
