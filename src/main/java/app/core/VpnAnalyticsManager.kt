package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The connection's analytics: the tracker the manager sends its events through, and the session
 * of the current connect attempt.
 */
class VpnAnalyticsManager {
    @JvmField
    val tracker = AnalyticsTracker(0)

    /** Tracking runs here, so it never delays the connect. */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmField
    var connectionSession: ConnectionSession? = null

    /** Records the configuration the current attempt connects with. */
    suspend fun trackConnectionStarted(configuration: VpnConnectionConfig) {
        connectionSession?.config = configuration
    }

    companion object {
        @JvmField
        val instance = VpnAnalyticsManager()
    }
}
