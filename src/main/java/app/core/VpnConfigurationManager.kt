/*
 * Holds the VPN client configuration and derives a sorted server list from it. It also tracks the
 * pending client state and connection config. It runs as a CoroutineScope on the Main dispatcher,
 * and its dependencies come from Koin's global context. The play-store install check limits both
 * server selection and phone-wide VPN permission. Reach it through the lazy companion instance.
 */
package app.core

import android.os.Build

import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.VpnConfiguration
import com.caltarex.vpncore.data.VpnClientConfiguration
import com.caltarex.vpncore.data.VpnServer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext

class VpnConfigurationManager : CoroutineScope {

    private val scope = CoroutineScope(Dispatchers.Main)
    private val app = App
    /**
     * These lookups run at construction, so Koin must be started before instance is first read.
     */
    private val configRepository = GlobalContext.get().get<ConfigRepository>()
    private val consentManager = GlobalContext.get().get<ConsentManager>()
    private val vpnStatsTracker = GlobalContext.get().get<VpnStatsTracker>()
    private val userStore = GlobalContext.get().get<UserStore>()
    private val configStore = ConfigStore()
    private val vpnPreferences = VpnPreferences.INSTANCE

    /**
     * The flow is seeded with the store's configuration value at construction.
     */
    private val _configFlow = MutableStateFlow<VpnClientConfiguration>(configStore.configuration.value)
    val configState = _configFlow

    /**
     * Sharing starts eagerly on the Main scope with a sorted initial value, so value is filled
     * before the first emission is collected.
     */
    val serversFlow = configState
        .map { config -> config.servers.sortedWith(ServerComparator()) }
        .stateIn(this, SharingStarted.Eagerly, configState.value.servers.sortedWith(ServerComparator()))

    val pendingState = MutableStateFlow<VpnClientState?>(null)
    val pendingConfig = MutableStateFlow<VpnConnectionConfig?>(null)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Only serverId, ignoredDomains, dnsAddress and notificationContentActivityClassName come from
     * the source. The other fields are replaced by the arguments.
     */
    fun copyConfiguration(
        configuration: VpnConfiguration,
        config: String,
        allowRedirection2: Boolean,
        attributionSourceNameResId: Int,
        passHostnamesThroughVpn2: Boolean
    ): VpnConfiguration {
        return VpnConfiguration(
            configuration.serverId,
            config,
            configuration.ignoredDomains,
            configuration.dnsAddress,
            allowRedirection2,
            configuration.notificationContentActivityClassName,
            attributionSourceNameResId,
            passHostnamesThroughVpn2
        )
    }

    fun selectServer(selected: VpnServer, servers: List<VpnServer>): VpnServer {
        // Builds not installed from Google Play use the fastest server under the selected server's id
        if (!isInstalledFromPlayStore()) {
            val fastestServer = servers.firstOrNull { it.id == "fastest_server" }
            // Say the selected id is "a" and the list has "fastest_server": that server comes back
            // with id "a". If there is no such entry, a copy of selected is returned.
            return (fastestServer ?: selected).copy(id = selected.id)
        }
        return selected
    }

    fun isPhoneWideVpnAllowed(): Boolean {
        // All three conditions must hold, so a build not installed from the Play Store never gets
        // phone-wide VPN.
        return userStore.isActive() && vpnPreferences.isVpnPhoneWideEnabled() && isInstalledFromPlayStore()
    }

    private fun isInstalledFromPlayStore(): Boolean {
        val context = app.getContext()
        val installerPackageName = runCatching {
            // Only the part of the name before any ":" is used as the package name.
            val packageName = context.packageName.split(":").first()
            val installer = if (Build.VERSION.SDK_INT >= 30) {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                context.packageManager.getInstallerPackageName(packageName)
            }
            // An empty installer name or any exception turns into null, which maps to
            // UnknownInstallSource.
            installer?.takeIf { it.isNotEmpty() }
        }.getOrNull()
        val installSource = if (installerPackageName == null) {
            UnknownInstallSource
        } else {
            KnownInstallSource(installerPackageName)
        }
        // "com.android.vending" is the Google Play Store's package name.
        return installSource.packageName == "com.android.vending"
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same single instance.
         */
        val instance by lazy { VpnConfigurationManager() }
    }
}
