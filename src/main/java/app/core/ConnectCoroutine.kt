/*
 * Starts a VPN connection as an extension on the connection manager. When the stats tracker's
 * isDisconnected() returns true, it only sends Unit on the event channel. Otherwise it returns
 * early if the state is already CONNECTED or CONNECTING, and stores the configuration as pending.
 * It then sets the state to CONNECTING, turns off the speed test on the IO dispatcher and fetches
 * the IP. It replaces the provider if its class doesn't fit the requested type, launches analytics
 * tracking, and finally calls connect on the provider.
 */
package app.core

import android.app.Application

import androidx.appcompat.app.AppCompatActivity

import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.VpnProvider
import com.caltarex.vpncore.data.VpnProviderType
import com.pelnerio.vpn.MunityVpnProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun VpnConnectionManager.connectCoroutine(activity: AppCompatActivity, configuration: VpnConnectionConfig) {
    if (with(NetworkInfoUtils) { (vpnStatsTracker as VpnStatsTracker).isDisconnected() }) {
        eventChannel.trySend(Unit)
    } else {
        if (stateFlow.value == VpnClientState.CONNECTED) {
            return
        }
        if (stateFlow.value == VpnClientState.CONNECTING) {
            return
        }
        // Flags from an earlier session are reset before this attempt starts.
        disconnectRequested = false
        wasConnected = false
        vpnConfigurationManager.pendingConfig.value = configuration
        stateFlow.value = VpnClientState.CONNECTING
        withContext(Dispatchers.IO) {
            speedTestManager.setEnabled(false)
        }
        ipAddressTracker.fetchIp()
        // A SHADOWSOCKS request with a MunityVpnProvider in place destroys that provider and
        // builds a ShadowsocksVpnProvider. Any type other than SHADOWSOCKS or MUNITY fails both
        // checks, so the provider is rebuilt as a MunityVpnProvider on every call.
        if ((configuration.providerType != VpnProviderType.SHADOWSOCKS || vpnProvider !is ShadowsocksVpnProvider) && (configuration.providerType != VpnProviderType.MUNITY || vpnProvider !is MunityVpnProvider)) {
            vpnProvider.destroy()
            val provider: VpnProvider = if (configuration.providerType == VpnProviderType.SHADOWSOCKS) {
                ShadowsocksVpnProvider(AppContext.get() as Application, this, logService, preferences, TunFileDescriptorProvider(historyBuffer))
            } else {
                MunityVpnProvider(AppContext.get(), this, logService, preferences)
            }
            vpnProvider = provider
        }
        vpnAnalyticsManager.connectionSession = ConnectionSession()
        vpnAnalyticsManager.scope.launch {
            vpnAnalyticsManager.trackConnectionStarted(configuration)
        }
        vpnProvider.connect(activity, configuration.vpnConfiguration)
    }
}
