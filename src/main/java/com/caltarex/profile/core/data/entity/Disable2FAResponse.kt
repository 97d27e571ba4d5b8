/*
 * Decoded reply to disabling two-factor login, with the profile under "profile" and any failure
 * under "error". Both fields are nullable.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Disable2FAResponse(
    @SerialName("profile")
    val user: ProfileUser?,
    @SerialName("error")
    val error: ProfileError?,
) {
    companion object {
        const val ERROR_CODE_INVALID_ID_OR_TOKEN = 400
        /**
         * This reuses 404, which the enable responses use to mean already enabled.
         */
        const val ERROR_CODE_2FA_ALREADY_DISABLED = 404
    }
}
