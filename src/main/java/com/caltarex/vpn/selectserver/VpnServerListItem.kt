package com.caltarex.vpn.selectserver

import app.core.ServerIconLoader
import com.caltarex.vpncore.data.VpnServer

/**
 * One row of the server list: the server, the loader of its flag, its title and whether it is the
 * selected one.
 */
data class VpnServerListItem(
    val server: VpnServer,
    val icon: ServerIconLoader,
    val title: String,
    val isSelected: Boolean,
)
