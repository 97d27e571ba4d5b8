/*
 * Serializable login result whose user comes from the JSON key "profile"; user and error are both
 * nullable.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProfileLoginResponse(
    @SerialName("profile")
    val user: ProfileUser?,
    val error: ProfileError?
) {
    companion object {
        const val ERROR_CODE_WRONG_CREDENTIALS = 400
        /**
         * One code, 403, covers both a wrong one-time code and a wrong backup code.
         */
        const val ERROR_CODE_INVALID_OTP_OR_OTP_BACKUP = 403
        const val ERROR_CODE_DEVICES_LIMIT_EXCEEDED = 451
    }
}
