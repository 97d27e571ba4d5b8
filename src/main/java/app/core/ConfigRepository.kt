package app.core

import com.caltarex.core.application.ApplicationType

/**
 * The app's configuration. Registered as a singleton in DispatchLambda cases 21 and 23 and looked
 * up by VpnSettingsHolder, BugsnagReporter, StartupTracker, ProfileManager and
 * VpnConfigurationManager.
 */
class ConfigRepository {
    /** This build is the VPN application. */
    val applicationType: ApplicationType
        get() = ApplicationType.VPN

    /**
     * Refreshes the configuration. This build has no remote configuration, so there is nothing to
     * fetch, forced or not.
     */
    suspend fun run(forceRefresh: Boolean) = Unit

    companion object {
        /** The domain the profile API calls name: the host of the API endpoint setting. */
        @JvmStatic
        fun get(): String =
            android.net.Uri.parse(AppContext.requireContext().getString(com.caltarex.core.application.R.string.api_endpoint)).host ?: ""
    }
}
