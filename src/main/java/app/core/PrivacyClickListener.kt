/*
 * On a click, reads a privacy toggle's current value from the view model and sets the opposite;
 * any kind other than 0 acts as crash reporting.
 */
package app.core

import android.view.View
import com.caltarex.vpn.settings.PrivacySettingsFragment

/**
 * Toggles a privacy setting: kind 0 the UX-improvement program, 1 crash reporting.
 */
class PrivacyClickListener(
    private val fragment: PrivacySettingsFragment,
    @Suppress("UNUSED_PARAMETER") binding: PrivacySettingsBinding,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.getViewModel()
        when (kind) {
            // The setter saves the negated value to the preference and pushes it into the state
            // flow; the binding argument is not kept.
            0 -> viewModel.setUxImprovementEnabled(!viewModel.uxImprovementState.value)
            else -> viewModel.setCrashReportingEnabled(!viewModel.crashReportingState.value)
        }
    }
}
