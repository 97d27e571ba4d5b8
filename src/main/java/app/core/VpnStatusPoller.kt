/*
 * Asks the VPN client to refresh its status on each call.
 */
package app.core

class VpnStatusPoller(private val vpnClient: VpnClient) {
    suspend fun poll() {
        vpnClient.updateStatus()
    }
}
