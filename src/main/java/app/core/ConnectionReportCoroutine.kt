/*
 * Waits one second, then gathers the current connection's server, network, protocol and timing
 * data into one report call and clears the per-attempt state. If the connect start time,
 * connection info or host name is missing, it returns before reporting and leaves state and
 * disconnectedDurationMs as they were.
 */
package app.core

import com.caltarex.core.application.ApplicationType
import com.caltarex.core.network.InternetConnectionType
import com.caltarex.vpn.DefaultVpnServices
import com.caltarex.vpnclient.VpnConfiguration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun VpnAnalyticsManager.reportConnection(
    time: Long,
    previousServerId: String?
) {
    delay(1.seconds)
    if (state) {
        preferences.failedConnectionAttemptsCountPreference++
    }
    val connectStartMs = connectStartTimeMs ?: return
    val info = connectionInfo ?: return
    val currentServerId = hostName ?: return
    val disconnectStartMs = disconnectedDurationMs
    // Here disconnectedDurationMs is read as a timestamp: the result is the time elapsed since it,
    // or 0 when it is unset.
    val disconnectedDurationFromState = if (disconnectStartMs != null) {
        time - disconnectStartMs
    } else 0L
    val hasDisconnectStart = disconnectedDurationMs != null
    // Without a disconnect start, the time since connect start is computed and cached, e.g. start
    // 10_000 and time 25_000 give 15_000; otherwise the cached value, or 0, is reused.
    val disconnectedDuration = if (hasDisconnectStart) {
        storedDisconnectedDuration ?: 0L
    } else {
        val duration = time - connectStartMs
        storedDisconnectedDuration = duration
        duration
    }
    val config: VpnConfiguration = info.vpnConfiguration
    val serverName = config.name
    val connectionType: InternetConnectionType =
        (networkMonitor as DefaultNetworkMonitor).connectionType.value
    val connectionCallback = MunityHandler(17)
    val lastNetworkMeetered = meteredFlag
    val connectedSinceMs = connectedSince
    val handler: ProtocolHandler = when (info.protocol) {
        Protocol.SHADOWSOCKS -> ShadowsocksHandler(20)
        Protocol.MUNITY -> MunityHandler(19)
    }
    val applicationType: ApplicationType =
        (defaultVpnServices.instance as DefaultVpnServices).applicationType
    val wasConnected = state
    val previousRetryState = retryState
    val flag = info.flag
    connectionReporter.report(
        serverName,
        config.host,
        previousServerId,
        connectionType,
        connectionCallback,
        currentServerId,
        lastNetworkMeetered,
        flag,
        connectedSinceMs,
        handler,
        disconnectedDuration,
        wasConnected,
        disconnectedDurationFromState,
        hasDisconnectStart,
        previousRetryState
    )
    // Reset after reporting so the next call treats the attempt as fresh.
    state = false
    disconnectedDurationMs = null
}
