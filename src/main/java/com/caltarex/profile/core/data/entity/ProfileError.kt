/*
 * A serializable error with a numeric code and a name, kept from code shrinking.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ProfileError(
    val code: Int,
    val name: String
)
