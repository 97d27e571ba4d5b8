package app.core

import com.caltarex.vpn.settings.PrivacySettingsFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the privacy screen's opt-out row on each VPN state (kind 5).
 */
class FragmentStateCollector(
    private val fragment: PrivacySettingsFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.updateOptOutSetting()
    }
}
