/*
 * Suspends until the worker's VPN repository, cast to VpnStatsTracker, finishes
 * awaitConnectionState from NetworkInfoUtils.
 */
package app.core

import com.caltarex.vpncore.reconnect.VpnReconnectionWorker

internal class VpnReconnectionRunner(
    private val worker: VpnReconnectionWorker,
) {
    suspend fun create() {
        val vpnRepository = worker.vpnRepository
        with(NetworkInfoUtils) { (vpnRepository as VpnStatsTracker).awaitConnectionState() }
    }
}
