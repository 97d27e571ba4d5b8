/*
 * Waits briefly, classifies the network capabilities, and publishes the connection type,
 * connectivity and metered status to a NetworkMonitor.
 */
package app.core

import android.net.NetworkCapabilities
import com.caltarex.core.network.InternetConnectionType
import kotlinx.coroutines.delay

suspend fun InternetConnectionUpdater(capabilities: NetworkCapabilities?, ru: NetworkMonitor) {
        delay(100)
        val connectionType = when {
            capabilities == null -> InternetConnectionType.NONE
            // Wi-Fi takes priority when both transports are present; any other transport counts as
            // NONE.
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> InternetConnectionType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)->
                InternetConnectionType.CELLULAR
            else -> InternetConnectionType.NONE
        }

        ru.apply {
            // Link properties are refreshed only when the type changes, and before the new type is
            // published.
            if (ru.connectionType.value != connectionType) {
                val network = connectivityManager.activeNetwork
                val linkProperties = connectivityManager.getLinkProperties(network)
                NetworkMonitor.updateLinkProperties(this, linkProperties)
            }
            this.connectionType.publish(connectionType)
            isConnected.publish(connectionType != InternetConnectionType.NONE)
            // Null capabilities are reported as not metered.
            isMetered.publish(if (capabilities != null) !capabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_NOT_METERED
            )
            else false)
        }
    }
