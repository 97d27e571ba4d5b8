package com.caltarex.vpncore.data

/** Values of VpnServer.type; servers of the FREE type are left out of the server list. */
enum class VpnServerType(val value: String) {
    FREE("free"),
}
