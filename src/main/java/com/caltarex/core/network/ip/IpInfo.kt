/*
 * Holds a required IP address plus optional country name and code, which default to null when
 * missing from the input.
 */
package com.caltarex.core.network.ip

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class IpInfo(
    val countryName: String? = null,
    val countryCode: String? = null,
    val ip: String
)
