/*
 * A kept, serializable country result in which none of the three fields has a default, so each one
 * must be present.
 */
package com.caltarex.core.country

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
class CountryResponse(
    val countryName: String,
    val countryCode: String,
    val ip: String,
)
