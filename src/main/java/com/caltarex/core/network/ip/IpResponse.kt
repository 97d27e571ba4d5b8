/*
 * A kept, serializable IP result in which only ip is required, while both country fields default
 * to null when absent.
 */
package com.caltarex.core.network.ip

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class IpResponse(
    val countryName: String? = null,
    val countryCode: String? = null,
    val ip: String,
)
