package app.core

import coil.Coil
import coil.request.ImageRequest
import com.caltarex.vpncore.data.VpnServer

/** The icon loader of a server: loads the server's icon address with the app's image loader. */
object ServerIconLoaderFactory {
    @JvmStatic
    fun create(server: VpnServer): ServerIconLoader = ServerIconLoader { view ->
        val request = ImageRequest.Builder(view.context).data(server.icon).target(view).build()
        Coil.imageLoader(view.context).enqueue(request)
    }
}
