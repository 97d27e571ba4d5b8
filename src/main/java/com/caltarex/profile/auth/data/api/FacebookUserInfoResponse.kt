/*
 * Plain email and user id record; @Keep preserves it under code shrinking.
 */
package com.caltarex.profile.auth.data.api

import androidx.annotation.Keep

@Keep
data class FacebookUserInfoResponse(
    val email: String,
    val userId: String
)
