package app.core

import java.net.InetAddress

/**
 * Stand-in for the shadowsocks library's cache of resolved server addresses (renamed), read by
 * ProfileRunner.resolveHost.
 */
class HostTable {
    val addresses = HashMap<String, Set<InetAddress>>()
}
