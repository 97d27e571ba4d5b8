/*
 * Maps the JSON keys profile, error and is_new onto Kotlin fields; only isNewUser has a default,
 * null, used when is_new is missing.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProfileResponse(
    @SerialName("profile")
    val user: ProfileUser?,
    @SerialName("error")
    val error: ProfileError?,
    @SerialName("is_new")
    val isNewUser: Boolean? = null
)
