package app.core

import com.caltarex.vpncore.reconnect.VpnReconnectionWorker

private class VpnReconnectionRunner(
    private val worker: VpnReconnectionWorker,
) {
    suspend fun create() {
        val vpnRepository = worker.vpnRepository
        // Waits on the worker's VPN repository; nothing runs after it.
        NetworkInfoUtils.awaitConnectionState(vpnRepository)
    }
}
