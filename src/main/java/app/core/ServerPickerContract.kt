package app.core

import com.caltarex.vpn.selectserver.VpnServerListItem
import com.caltarex.vpncore.data.VpnServer

/** Builds the rows of the server list (CoroutineLambda kind 4). */
object ServerPickerContract {
    fun ServerItem(server: VpnServer, icon: ServerIconLoader, title: String, isSelected: Boolean): VpnServerListItem =
        VpnServerListItem(server, icon, title, isSelected)
}
