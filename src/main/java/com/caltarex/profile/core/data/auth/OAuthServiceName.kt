package com.caltarex.profile.core.data.auth

import com.caltarex.profile.core.data.entity.LoginMethod

/**
 * The sign-in provider of an OAuth login; [serviceName] is the provider name the profile server takes.
 */
enum class OAuthServiceName(val serviceName: String) {
    GOOGLE("google"),
    FACEBOOK("facebook");

    fun toLoginMethod(): LoginMethod = if (this == GOOGLE) LoginMethod.GOOGLE else LoginMethod.FACEBOOK
}
