package app.core

/**
 * Whether the support user id may go into a feedback mail: only while the user takes part in the
 * UX-improvement (analytics) program.
 */
object SupportIdPolicy {
    @JvmStatic
    fun isEnabled(): Boolean = PrivacyPreferences.INSTANCE.isUxImprovementProgramEnabled()
}
