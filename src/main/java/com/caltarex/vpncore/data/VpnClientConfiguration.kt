/*
 * Holds a VPN client's settings for kotlinx.serialization decoding, where each property takes its
 * default whenever its key is absent from the input.
 */
package com.caltarex.vpncore.data

import androidx.annotation.Keep
import com.caltarex.speedtest.data.SpeedTestConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map serialized keys such as "vpntype" and "checkDomains" onto
 * differently named properties.
 */
@Serializable
@Keep
class VpnClientConfiguration(
    @SerialName("vpntype")
    val vpnProvider: String = "shadowsocks",
    val port: Int = 443,
    @SerialName("timeout")
    val resolvingTimeoutMs: Long = 6000,
    @SerialName("speedtest")
    val speedTestConfig: SpeedTestConfig = SpeedTestConfig(),
    @SerialName("ignoreDomains")
    val ignoredDomains: List<String>? = null,
    @SerialName("checkDomains")
    val connectionCheckDomains: List<String> = emptyList(),
    @SerialName("checkDomainSize")
    val connectionCheckSize: Int = 0,
    @SerialName("servers")
    val servers: List<VpnServer> = emptyList()
)
