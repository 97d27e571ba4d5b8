package app.core

/**
 * The answer to one password-recovery request. Not a data class: two equal answers in a row are
 * two events, so the StateFlow that carries them must see them as different values.
 */
class PasswordRecoveryResult(val email: String, val isSuccess: Boolean)
