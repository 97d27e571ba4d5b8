/*
 * Holds the settings for connecting to one VPN server, serializable through kotlinx.serialization;
 * encryption method, port and UDP forwarding may be null.
 */
package com.caltarex.vpncore.configuration

import kotlinx.serialization.Serializable

@Serializable
data class VpnServerConnectConfiguration(
    public val address: String,
    public val protocolType: VpnProtocolType,
    public val encryptionMethod: String?,
    public val port: Int?,
    public val isUdpForwardingEnabled: Boolean?,
)
