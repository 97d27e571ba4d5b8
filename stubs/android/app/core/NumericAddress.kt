package app.core

import java.net.InetAddress

/**
 * Stand-in for the shadowsocks library's parseNumericAddress (Android's hidden
 * InetAddress.parseNumericAddress): an IP literal as an address, anything else null, no lookup.
 */
fun parseNumericAddress(address: String): InetAddress? =
    if (Regex("\\d{1,3}(\\.\\d{1,3}){3}").matches(address) || (':' in address && Regex("[0-9a-fA-F:.]+").matches(address)))
        InetAddress.getByName(address)
    else null
