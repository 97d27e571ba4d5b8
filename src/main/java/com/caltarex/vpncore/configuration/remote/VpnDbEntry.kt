/*
 * Serializable record for one location. Only location must be present when decoding; the other
 * fields default to null if absent.
 */
package com.caltarex.vpncore.configuration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class VpnDbEntry(
    val servers: List<VpnDbServer>? = null,
    val priority: Int? = null,
    val location: String,
    val category: String? = null,
)
