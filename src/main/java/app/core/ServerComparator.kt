package app.core

import com.caltarex.vpncore.data.VpnServer

/** Orders servers by their priority, lowest first. */
class ServerComparator : Comparator<VpnServer> {
    override fun compare(first: VpnServer, second: VpnServer): Int = first.priority.compareTo(second.priority)
}
