package app.core

/** Whether the app gives haptic feedback on its own controls. */
object HapticFeedbackPreferences {
    var isHapticFeedbackEnabled: Boolean = true
}
