/*
 * Top-level decoded response holding the location entries, an optional error and a creation time
 * in milliseconds; each field may be absent.
 */
package com.caltarex.vpncore.configuration.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class VpnDbResponse(
    @SerialName("result")
    val servers: List<VpnDbEntry>? = null,
    val error: VpnDbError? = null,
    val createdAtMillis: Long? = null,
)
