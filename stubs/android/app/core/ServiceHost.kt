package app.core

import java.net.InetAddress
import java.net.URL
import java.net.URLConnection

/**
 * Stand-in for the shadowsocks library's service interface as ProfileRunner and loadAcl call it
 * (BaseService.Interface, renamed): the service (a Context) that resolves hosts, opens
 * connections outside the tunnel, adds its own ss-local arguments and owns the process pool.
 */
interface ServiceHost {
    val data: Data

    fun openConnection(url: URL): URLConnection = url.openConnection()

    fun resolve(host: String): Array<InetAddress> = InetAddress.getAllByName(host)

    fun buildAdditionalArguments(cmd: ArrayList<String>): ArrayList<String> = cmd

    class Data {
        var processes: ProcessPool? = null
    }
}
