/*
 * Decoded reply to a two-factor secret-key request, with the key under "response" and any failure
 * under "error". Both fields are nullable.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Create2FASecretKeyResponse(
    @SerialName("response")
    val secretKey: String?,
    @SerialName("error")
    val error: ProfileError?,
) {
    /**
     * Here 404 means already enabled, but the disable response reuses 404 to mean already
     * disabled.
     */
    companion object {
        const val ERROR_CODE_INVALID_ID_OR_TOKEN = 400
        const val ERROR_CODE_INVALID_PASSWORD = 403
        const val ERROR_CODE_2FA_ALREADY_ENABLED = 404
    }
}
