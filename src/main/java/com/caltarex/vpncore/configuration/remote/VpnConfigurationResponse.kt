package com.caltarex.vpncore.configuration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as null, false or 6_000 ms; renamed properties
 * still read the remote key names.
 */
@Serializable
data class VpnConfigurationResponse(
    /**
     * Domains to bypass VPN for.
     */
    @SerialName("ignoreDomains")
    val ignoredDomains: List<String>? = null,

    /**
     * IP addresses to bypass VPN for.
     */
    @SerialName("ignoreIPs")
    val ignoredIps: List<String>? = null,

    /**
     * Indicates whether bypassing is enabled for all users.
     */
    @SerialName("ignore")
    val enableBypassingForAllUsers: Boolean = false,

    val resolvingTimeoutMs: Long = 6_000,

    val createdAtMillis: Long? = null,
)
