/*
 * Serializable error body with a numeric code and a message, both required when decoding.
 */
package com.caltarex.vpncore.configuration.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class VpnDbError(
    val code: Int,
    val message: String,
) {
    companion object {
        const val ERROR_CODE_DEPRECATED_APP_VERSION = 1
    }
}
