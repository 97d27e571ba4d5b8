package app.core

/**
 * Turns analytics back on locally (enabling needs no request).
 */
class SwitchController {
    fun enableAnalytics() {
        PrivacyPreferences.INSTANCE.setUxImprovementProgramEnabled(true)
    }
}
