/*
 * Decoded reply to enabling two-factor login with an authenticator code. The backup code comes
 * under "response", the profile under "profile" and any failure under "error", each nullable.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Enable2FAWithAuthenticatorCodeResponse(
    @SerialName("response")
    val backupCode: String?,
    @SerialName("profile")
    val user: ProfileUser?,
    @SerialName("error")
    val error: ProfileError?,
) {
    companion object {
        const val ERROR_CODE_INVALID_ID_OR_TOKEN = 400
        /**
         * Here 403 is a bad one-time code, but the secret-key response uses 403 for a bad
         * password.
         */
        const val ERROR_CODE_INVALID_OTP = 403
        const val ERROR_CODE_2FA_ALREADY_ENABLED = 404
    }
}
