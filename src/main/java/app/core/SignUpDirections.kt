package app.core

/** The sign-up screen's directions; ToLoginAction is the one the screen takes. */
class SignUpDirections private constructor() {
    companion object
}
