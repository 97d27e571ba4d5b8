package app.core

import android.widget.Toast
import com.caltarex.vpn.settings.PrivacySettingsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Shows privacy states on the privacy settings screen, chosen by kind: 0 the UX-improvement
 * switch, 1 the crash-reporting switch, 2 the outcome of an opt-out request.
 */
class PrivacyStateCollector(
    private val fragment: PrivacySettingsFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val binding = fragment.getBinding()
        when (kind) {
            0 -> binding.uxImprovementSetting.setChecked(value as Boolean)
            1 -> binding.crashReportingSetting.setChecked(value as Boolean)
            else -> {
                // Both switches are turned off whatever the outcome, as the opt-out turned both settings off.
                binding.secondaryOptOutSwitch.setChecked(false)
                binding.primaryOptOutSwitch.setChecked(false)
                if (value as Boolean) {
                    fragment.updateOptOutSetting()
                    Toast.makeText(fragment.requireContext(), com.caltarex.resources.R.string.settings_privacy_opt_out_completed_title, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(fragment.requireContext(), com.caltarex.resources.R.string.message_request_failed_with_retry, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
