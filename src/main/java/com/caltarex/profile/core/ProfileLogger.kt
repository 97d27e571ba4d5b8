package com.caltarex.profile.core

/**
 * Names the way a profile signed up or in, as the analytics tracker logs it.
 */
class ProfileLogger {
    enum class AuthType { GOOGLE, FACEBOOK, EMAIL }
}
