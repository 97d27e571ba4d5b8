/*
 * Serializable OAuth login result with the same user and error fields as the password login, plus
 * an "is_new" flag. The flag has a default, so it becomes null when the key is missing.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProfileOAuthLoginResponse(
    @SerialName("profile")
    val user: ProfileUser?,
    val error: ProfileError?,
    @SerialName("is_new")
    val isNewUser: Boolean? = null
) {
    /**
     * 403 and 451 match the password login codes, but 400 here means an invalid email.
     */
    companion object {
        const val ERROR_CODE_INVALID_OTP = 403
        const val ERROR_CODE_EMAIL_REQUIRED = 425
        const val ERROR_CODE_INVALID_EMAIL = 400
        const val ERROR_CODE_EMAIL_ALREADY_EXISTS = 409
        const val ERROR_CODE_DEVICES_LIMIT_EXCEEDED = 451
    }
}
