package com.caltarex.profile.core.data.entity

/**
 * How the current profile signed in; stored by name in ProfilePreferences.
 */
enum class LoginMethod {
    EMAIL,
    FACEBOOK,
    GOOGLE,
    UNAUTHORIZED,
}
