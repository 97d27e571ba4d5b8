/*
 * Holds an install count decoded by kotlinx.serialization from the JSON field installs_count.
 */
package com.caltarex.core.analytics.user

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InstallCountResponse(
    @SerialName("installs_count") val installsCount: Int
)
