/*
 * Serializable VPN feature settings: locations, ignored domains and IPs, a bypass flag stored
 * under the JSON key "ignore", a resolving timeout and creation time.
 */
package com.caltarex.vpncore.configuration

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VpnFeatureConfiguration(
    val locations: List<VpnLocation>,
    val ignoredDomains: List<String>,
    val ignoredIps: List<String>,
    @SerialName("ignore")
    val isBypassingEnabledForAllUsers: Boolean,
    val resolvingTimeoutMs: Long,
    val createdAtMillis: Long
)
