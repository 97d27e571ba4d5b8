/*
 * Deserializes the reply to a backup-code regeneration request, reading the JSON "response" key
 * into backupCode; both fields may be null.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Regenerate2FABackupCodeResponse(
    @SerialName("response")
    val backupCode: String?,
    val error: ProfileError?,
) {
    /**
     * Named numeric error codes; this class itself never compares error against them.
     */
    companion object {
        const val ERROR_CODE_2FA_DISABLED = 404
        const val ERROR_CODE_INVALID_ID_OR_TOKEN = 400
    }
}
