/*
 * Describes one VPN server entry decoded with kotlinx.serialization, where some JSON keys differ
 * from the property names and optional fields fall back to the listed defaults.
 */
package com.caltarex.vpncore.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.core.ServerTitles

@Keep
@Serializable
data class VpnServer(
    @SerialName("server")
    val id: String,
    val type: String? = null,
    val address: String,
    @SerialName("udpForwarding")
    val enableUdpForwarding: Boolean = true,
    val port: Int = 989,
    @SerialName("reserve")
    val reserveServer: ReserveServer? = null,
    val icon: String,
    val priority: Int,
) {
    /**
     * Built from id on first read and then cached. As a delegated property it has no backing
     * field, so serialization skips it.
     */
    val title: String by lazy { ServerTitles.format(id) }
}
