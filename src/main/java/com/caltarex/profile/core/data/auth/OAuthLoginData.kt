package com.caltarex.profile.core.data.auth

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.LoginProvider

/**
 * Parcelable lets it travel in a Bundle. Email may be null.
 */
@Keep
@Parcelize
data class OAuthLoginData(
    val serviceName: LoginProvider,
    val token: String,
    val email: String?
) : Parcelable
