/*
 * Extension helpers on VpnStatsTracker for reading network state. One reads the carrier name from
 * TelephonyManager; the others check or wait on the connectionType value of VpnStatsTrackerImpl.
 * Those connection helpers cast the receiver, so they throw ClassCastException for any other
 * VpnStatsTracker implementation.
 */
package app.core

import android.content.Context
import android.telephony.TelephonyManager
import com.caltarex.core.network.InternetConnectionType
import kotlinx.coroutines.flow.first

object NetworkInfoUtils {

    const val INTERNET_CONNECTION_TYPE_CELLULAR = "MOBILE"
    const val INTERNET_CONNECTION_TYPE_NONE = "UNKNOWN"
    const val INTERNET_CONNECTION_TYPE_WIFI = "WIFI"

    fun VpnStatsTracker.getOperatorName(): String {
        val telephonyManager = AppContext.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Prefers the network operator name, then the SIM operator name. A blank value or an
        // exception from either call falls through to the next option, ending in an empty string.
        val carrierName = kotlin.runCatching { telephonyManager.networkOperatorName.takeIf { it.isNotBlank() } }
            .getOrNull()
            ?: kotlin.runCatching { telephonyManager.simOperatorName.takeIf { it.isNotBlank() } }.getOrNull()
            ?: ""

        return carrierName
    }

    fun VpnStatsTracker.isConnected(): Boolean {
        return (this as VpnStatsTrackerImpl).connectionType.value != InternetConnectionType.NONE
    }

    fun VpnStatsTracker.isDisconnected(): Boolean {
        return (this as VpnStatsTrackerImpl).connectionType.value == InternetConnectionType.NONE
    }

    /**
     * Suspends until connectionType holds anything other than NONE, and returns at once if it
     * already does.
     */
    suspend fun VpnStatsTracker.awaitConnectionState() {
        (this as VpnStatsTrackerImpl).connectionType.first { it != InternetConnectionType.NONE }
    }
}
