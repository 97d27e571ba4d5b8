package app.core

import com.caltarex.vpncore.data.VpnServer

/** The flag of a server row: the server's icon, loaded by ServerIconLoaderFactory. */
object ServerStyles {
    fun styleFor(server: VpnServer): ServerIconLoader = ServerIconLoaderFactory.create(server)
}
