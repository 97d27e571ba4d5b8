/*
 * Shows a fixed list of VPN features and three privacy controls: UX improvement, crash reporting
 * and opt-out. A click on either toggle flips its enabled state on screen and hands the new value
 * to the view model. The view model's flows then push state back into the same views. The opt-out
 * row's title and active state come from the global PrivacySettings.optedOut. That value is read
 * again on each start and after each opt-out event, not taken from the flow values.
 */
package com.caltarex.vpn.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.caltarex.component.vpnfeature.R as VpnFeatureR
import com.caltarex.resources.R as ResourcesR
import com.caltarex.vpn.R
import com.caltarex.vpn.databinding.FragmentPrivacySettingsBinding
import kotlinx.coroutines.launch
import unnamed.BaseFragment
import unnamed.PrivacySettings
import unnamed.PrivacySettingsViewModel
import unnamed.RendererAdapter
import unnamed.VpnFeature
import unnamed.VpnFeatureAdapter
import unnamed.VpnFeatureDialogAction
import unnamed.setOnSafeClickListener
import unnamed.showToast
import unnamed.viewBinding

class PrivacySettingsFragment : BaseFragment(R.layout.fragment_privacy_settings) {

    /**
     * Binds through PrivacySettingsBindingFactory, and BindingReleaser is passed to viewBinding so
     * the list's adapter is detached when the binding is released.
     */
    private val binding by viewBinding(PrivacySettingsBindingFactory, BindingReleaser)
    private val viewModel: PrivacySettingsViewModel by viewModels()
    /**
     * Made once per fragment instance, so it survives view recreation while the views around it
     * are rebuilt.
     */
    private val rendererAdapter = RendererAdapter()

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.vpnFeatures) {
            overScrollMode = View.OVER_SCROLL_NEVER
            val featureRenderer = VpnFeatureAdapter(requireContext(), VpnFeatureDialogAction(this@PrivacySettingsFragment))
            // On a recreated view this same adapter still holds the renderer from the first pass,
            // so the check below skips registering it again.
            val renderers = rendererAdapter.renderers
            // Register the renderer for view type 0 only if none is registered yet
            if (renderers.get(0) == null) {
                if (renderers.get(0) != null) {
                    throw RuntimeException("ViewRenderer already exist with this type: " + 0)
                }
                renderers.put(0, featureRenderer)
            }
            adapter = rendererAdapter
        }
        // Clearing first keeps the list at seven features when the view is rebuilt, instead of
        // growing to fourteen.
        rendererAdapter.items.apply {
            clear()
            addAll(
                listOf(
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_traffic,
                        description = ResourcesR.string.vpn_settings_feature_traffic_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_traffic,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_tracking,
                        description = ResourcesR.string.vpn_settings_feature_tracking_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_tracking,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_logs,
                        description = ResourcesR.string.vpn_settings_feature_logs_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_logs,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_data,
                        description = ResourcesR.string.vpn_settings_feature_data_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_dataselling,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_encrypted,
                        description = ResourcesR.string.vpn_settings_feature_encrypted_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_encrypted,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_bandwidth,
                        description = ResourcesR.string.vpn_settings_feature_bandwidth_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_bandwidth,
                    ),
                    VpnFeature(
                        title = ResourcesR.string.vpn_settings_feature_dns,
                        description = ResourcesR.string.vpn_settings_feature_dns_description,
                        iconRes = VpnFeatureR.drawable.ic_vpn_feature_dns,
                    ),
                )
            )
        }
        // The item list is changed in place, so the adapter must be told to redraw it.
        rendererAdapter.notifyItemsChanged()

        setTitle(ResourcesR.string.title_privacy)
        with(binding) {
            uxImprovementSetting.setOnSafeClickListener {
                // Flips the state first and then saves the new value: enabled true becomes false,
                // and false is saved. The collector in observeViewModel may set the state again
                // from the view model.
                uxImprovementSetting.isEnabled = !uxImprovementSetting.isEnabled
                viewModel.saveIsUxImprovementEnabled(uxImprovementSetting.isEnabled)
            }
            crashReportingSetting.setOnSafeClickListener {
                crashReportingSetting.isEnabled = !crashReportingSetting.isEnabled
                viewModel.saveIsCrashReportingEnabled(crashReportingSetting.isEnabled)
            }
            optOutSetting.setOnSafeClickListener {
                // The outcome comes back only through the optedOut and optOutCompleted flows.
                viewModel.optOutWithConfirmationIfNeeded()
            }
        }
    }

    // The fragment itself serves as the coroutine scope for these collectors
    override fun observeViewModel() {
        // collect suspends until its flow ends, so each flow gets its own launch. If several were
        // collected in one coroutine, a later collector would wait behind an earlier one.
        val uxImprovementEnabledFlow = viewModel.uxImprovementEnabled
        launch {
            uxImprovementEnabledFlow.collect { uxImprovementEnabled ->
                binding.uxImprovementSetting.isEnabled = uxImprovementEnabled
            }
        }

        val crashReportingEnabledFlow = viewModel.crashReportingEnabled
        launch {
            crashReportingEnabledFlow.collect { crashReportingEnabled ->
                binding.crashReportingSetting.isEnabled = crashReportingEnabled
            }
        }

        val optedOutFlow = viewModel.optedOut
        launch {
            optedOutFlow.collect { optedOut ->
                with(binding) {
                    // Both toggles are switched off on every emission, whether the opt-out
                    // succeeded or not.
                    uxImprovementSetting.isEnabled = false
                    crashReportingSetting.isEnabled = false

                    // True refreshes the title and shows the success toast; false shows only the
                    // unknown-error toast.
                    if (optedOut) {
                        updateOptOutTitle()
                        showToast(ResourcesR.string.settings_privacy_opt_out_completed_title, android.widget.Toast.LENGTH_LONG)
                    } else {
                        showToast(ResourcesR.string.opt_out_error_unknown, android.widget.Toast.LENGTH_LONG)
                    }
                }
            }
        }

        val optOutCompletedFlow = viewModel.optOutCompleted
        launch {
            optOutCompletedFlow.collect {
                // The emitted value is ignored; the title is rebuilt from
                // PrivacySettings.optedOut.
                updateOptOutTitle()
            }
        }
    }

    /**
     * Example: if optedOut is true, isEnabled is false, so the row shows the completed title and
     * becomes inactive. If optedOut is false, it shows the normal opt-out title and stays active.
     */
    private fun updateOptOutTitle() {
        with(binding.optOutSetting) {
            val isEnabled = !PrivacySettings.optedOut
            if (isEnabled.not()) {
                title = getString(ResourcesR.string.settings_privacy_opt_out_completed_title)
            } else {
                title = getString(ResourcesR.string.settings_privacy_opt_out_title)
            }

            isActive = isEnabled
        }
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the title each time the fragment starts, so it matches
        // PrivacySettings.optedOut at that moment.
        updateOptOutTitle()
    }

    private object PrivacySettingsBindingFactory : (View) -> FragmentPrivacySettingsBinding {
        override fun invoke(rootView: View): FragmentPrivacySettingsBinding {
            // Binds to the root view that BaseFragment already inflated from
            // fragment_privacy_settings.
            return FragmentPrivacySettingsBinding.bind(rootView)
        }
    }

    private object BindingReleaser : (FragmentPrivacySettingsBinding) -> Unit {
        override fun invoke(binding: FragmentPrivacySettingsBinding) {
            // Drops the view's link to rendererAdapter, which is a fragment field and lives longer
            // than the view.
            binding.vpnFeatures.adapter = null
        }
    }
}
