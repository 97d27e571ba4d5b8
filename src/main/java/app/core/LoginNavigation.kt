package app.core

/**
 * Navigation to the login graph; its companion is touched before each login request is handled.
 */
class LoginNavigation {
    companion object
}
