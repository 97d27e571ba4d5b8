/*
 * Collects device, network, session and preference data and sends it through a diagnostics
 * reporter in one call. The reporter comes from a local holder or from the Koin global container,
 * depending on settings. Any Exception during collection or sending is printed and resets the
 * stored start time and duration to zero.
 */
package app.core

import android.os.Build
import com.caltarex.vpnclient.VpnClientState
import org.koin.core.context.GlobalContext

internal suspend fun SendDiagnosticsCoroutine(
    diagnosticsManager: DiagnosticsManager,
    sessionId: String?,
    customerId: String?,
    deviceId: String?,
    protocol: String?
) {
    try {
        val networkMonitor = diagnosticsManager.networkMonitor
        val connectionDetails = networkMonitor.connectionDetails()
        val reporter = if (VpnCore.settings.useLocalReporter()) {
            (diagnosticsManager.reporterProvider as ReporterHolder).get() as DiagnosticsReporter
        } else {
            GlobalContext.get().get<DiagnosticsReporter>()
        }
        val countryCode = CountryCodeProvider.countryCode()
        // Falls back to the install id when no analytics id is set.
        val variant = Analytics.instance.analyticsId ?: InstallIdProvider.id()
        val launchId = LaunchInfo.launchId()
        val androidVersion = Build.VERSION.RELEASE
        val networkType =
            (diagnosticsManager.networkMonitor as DefaultNetworkMonitor).connectionType.value.connectionTypeName
        val protocolCode = diagnosticsManager.resolveProtocolCode(deviceId, protocol)
        // Sent as 1 or 0 rather than as a boolean.
        val isDefaultBrowser =
            if ((diagnosticsManager.defaultBrowserChecker as DefaultBrowserChecker).isDefaultBrowser()) 1 else 0
        val prefs = DiagnosticsPreferences
        val useCompression = prefs.useCompression
        val useServerAlgorithm = prefs.useServerAlgorithm
        val isFullscreen = prefs.isFullscreen
        val showUrlLinks = prefs.showUrlLinks
        val providerName = VpnCore.provider().providerName
        val client = VpnCore.client()
        val isConnected = client.state.value == VpnClientState.CONNECTED
        // A connected session is measured from connection start to now; otherwise the client's
        // recorded session length is used, both in milliseconds.
        var sessionDurationSec = if (isConnected) {
            System.currentTimeMillis() - client.connectionStartTime
        } else {
            client.sessionDurationMs
        }
        // Only positive values are converted to whole seconds, e.g. 125_400 becomes 125; zero or
        // negative values pass through unchanged before toInt.
        sessionDurationSec = if (sessionDurationSec > 0) sessionDurationSec / 1000 else sessionDurationSec
        // Null session and customer ids are sent as empty strings.
        reporter.send(
            DeviceInfoProvider.installationId(),
            countryCode,
            sessionId ?: "",
            customerId ?: "",
            protocol,
            "",
            "",
            variant,
            connectionDetails,
            launchId,
            "2.4.2(226042)",
            androidVersion,
            networkType,
            sessionDurationSec.toInt(),
            protocolCode,
            isDefaultBrowser,
            useCompression,
            useServerAlgorithm,
            isFullscreen,
            showUrlLinks,
            providerName
        )
    } catch (e: Exception) {
        e.printStackTrace()
        val prefs = DiagnosticsPreferences
        prefs.storedStartTime = 0L
        prefs.storedDuration = 0L
    }
}
