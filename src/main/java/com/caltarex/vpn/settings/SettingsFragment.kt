/*
 * Builds the settings screen: each row's click listener logs an event through
 * SettingsEventsTracker, then routes to a screen or opens a URL. The update banner's visibility is
 * set once when the view is created. The premium row and its separator are refreshed from
 * subscription state on every resume. Social links and the rate-us row launch external intents and
 * fall back to IntentUtils.openUri when launching fails.
 */
package com.caltarex.vpn.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.caltarex.settings.core.SocialLinkType
import com.caltarex.vpn.R
import com.caltarex.vpn.databinding.FragmentSettingsBinding
import kotlinx.coroutines.MainScope
import unnamed.BaseFragment
import unnamed.IntentUtils
import unnamed.PremiumViewModel
import unnamed.applyTitleStyle
import unnamed.checkPackageManager
import unnamed.setClickListener
import unnamed.viewBinding
import com.caltarex.resources.R as commonR
import com.caltarex.settings.core.R as settingsCoreR

class SettingsFragment : BaseFragment(R.layout.fragment_settings) {

    /**
     * Supplies both resourceProvider, read for the banner, and premiumInfoProvider, read in
     * onResume.
     */
    val viewModel by viewModels<PremiumViewModel>()

    private val binding by viewBinding(FragmentSettingsBinding::bind)

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        setTitle(commonR.string.settings_name)

        // Passes a function reference, so every social link tap lands in onAlohaSocialLinkClicked
        // with the tapped SocialLinkType.
        binding.socials.setupWith(::onAlohaSocialLinkClicked)

        binding.bannerContainer.setClickListener {
            ARouter.getInstance().build(Router.ROUTE_UPDATE_AVAILABLE_DIALOG).buildAndNavigateTo(strategy = AnimatedModal)
        }

        binding.premiumItem.setClickListener {
            SettingsEventsTracker.trackPremiumItemClicked()
            ARouter.getInstance().build(Router.ROUTE_PREMIUM_SETTINGS_FRAGMENT).buildAndNavigateTo()
        }

        binding.profileItem.setClickListener {
            SettingsEventsTracker.trackProfileItemClicked()
            ARouter.getInstance().build(Router.ROUTE_PROFILE_MAIN_FRAGMENT).buildAndNavigateTo()
        }

        binding.privacyItem.setClickListener {
            SettingsEventsTracker.trackPrivacyItemClicked()
            ARouter.getInstance().build(Router.ROUTE_PRIVACY_SETTINGS_FRAGMENT).buildAndNavigateTo()
        }

        binding.helpItem.setClickListener {
            SettingsEventsTracker.trackHelpItemClicked()
            ARouter.getInstance().build(Router.ROUTE_HELP_FRAGMENT).buildAndNavigateTo()
        }

        binding.termsItem.setClickListener {
            SettingsEventsTracker.trackTermsItemClicked()
            // Opens the terms-of-use URL resource in-app with the AnimatedModal transition,
            // creating a new MainScope on each tap.
            ARouter.getInstance().openInApp(
                requireContext(),
                R.string.aloha_browser_url_terms_of_use,
                MainScope(),
                AnimatedModal,
            )
        }

        binding.privacyPolicyItem.setClickListener {
            SettingsEventsTracker.trackPrivacyPolicyItemClicked()
            ARouter.getInstance().openInApp(
                requireContext(),
                R.string.aloha_browser_url_privacy_policy,
                MainScope(),
                AnimatedModal,
            )
        }

        binding.aboutItem.setClickListener {
            SettingsEventsTracker.trackAboutItemClicked()
            ARouter.getInstance().build(Router.ROUTE_FRAGMENT_ABOUT).buildAndNavigateTo()
        }

        binding.rateUsItem.setClickListener {
            SettingsEventsTracker.trackRateUsItemClicked()
            onRateUsButtonClicked()
        }

        // This is evaluated only here, so the banner keeps this state until the view is created
        // again.
        binding.bannerContainer.isGone = viewModel.resourceProvider.hasNoUpdatesAvailable()
        applyTitleStyle(binding.vpnItemTitle)
    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so the row and its separator reflect subscription changes made
        // while another screen was showing.
        binding.premiumItem.isVisible = !viewModel.premiumInfoProvider.hasActiveSubscription()
        binding.premiumItemSeparator.isGone = viewModel.premiumInfoProvider.hasActiveSubscription()
    }

    private fun onAlohaSocialLinkClicked(socialNetwork: SocialLinkType) {
        // A detached fragment has no activity, so the tap is ignored.
        val activityContext = activity ?: return
        // Only Facebook tries an app deeplink first; every other type goes straight to the web URL
        // below.
        if (socialNetwork == SocialLinkType.FACEBOOK) {
            // Tries the Facebook app first; if that fails, the web link below is opened instead.
            runCatching {
                val packageManager = activityContext.packageManager
                packageManager.checkPackageManager()
                val url = activityContext.getString(settingsCoreR.string.social_app_deeplink_facebook)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activityContext.startActivity(intent)
                // This is a non-local return from the inline runCatching lambda, so a successful
                // launch skips the web fallback. Any exception thrown in the block instead falls
                // through to openUri.
                return
            }
        }
        // Opens the web address from the type's own string resource.
        IntentUtils.openUri(activityContext.getString(socialNetwork.urlStringResId))
    }

    private fun onRateUsButtonClicked() {
        val activityContext = activity ?: return

        // startActivity throws ActivityNotFoundException when nothing can handle the intent;
        // onFailure then retries the same store URL through IntentUtils.openUri.
        runCatching {
            val url = activityContext.getString(R.string.google_play_store_url)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            activityContext.startActivity(intent)
        }.onFailure {
            IntentUtils.openUri(activityContext.getString(R.string.google_play_store_url))
        }
    }
}
