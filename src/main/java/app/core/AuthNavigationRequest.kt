package app.core

/** A page the welcome screen asks to open as an in-app web page: its url and its toolbar title. */
data class AuthNavigationRequest(val route: String, val args: String?)
