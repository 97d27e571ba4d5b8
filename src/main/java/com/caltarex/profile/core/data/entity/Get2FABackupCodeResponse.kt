/*
 * Serializable response holding an optional backup code, read from the JSON key "response", next
 * to an optional error.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Get2FABackupCodeResponse(
    @SerialName("response")
    val backupCode: String?,
    val error: ProfileError?,
) {
    /**
     * 400 here means an invalid id or token; the login responses give 400 other meanings.
     */
    companion object {
        const val ERROR_CODE_2FA_DISABLED = 404
        const val ERROR_CODE_INVALID_ID_OR_TOKEN = 400
    }
}
