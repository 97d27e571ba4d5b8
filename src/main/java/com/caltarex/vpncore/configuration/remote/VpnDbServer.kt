/*
 * Holds one server record decoded with kotlinx.serialization; decoding requires protocol and
 * address, while the other fields fall back to null when absent.
 */
package com.caltarex.vpncore.configuration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VpnDbServer(
    @SerialName("encryption_method")
    val encryptionMethod: String? = null,
    val port: String? = null,
    val protocol: String,
    @SerialName("udp_forwarding")
    val udpForwarding: String? = null,
    val address: String
)
