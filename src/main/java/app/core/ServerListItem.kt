package app.core

import com.caltarex.vpn.selectserver.VpnServerListItem

/** The row the server list hands to its click handler (ViewActionHandler kind 12). */
typealias ServerListItem = VpnServerListItem
