package app.core

import androidx.lifecycle.ViewModel
import com.caltarex.vpn.selectserver.VpnServerListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The server list screen's view model (ViewActionHandler kind 12 calls it SelectServerState). */
typealias SelectServerState = VpnServerViewModel

class VpnServerViewModel : ViewModel() {
    val analytics = AnalyticsTracker(0)

    /** The configured servers in list order, as rows; FREE servers are left out (CoroutineLambda kind 4). */
    @JvmField
    val servers: Flow<List<VpnServerListItem>> = flow {
        VpnConfigurationManager.instance.serversFlow.collect(CoroutineLambda(4, this, this@VpnServerViewModel))
    }
}
