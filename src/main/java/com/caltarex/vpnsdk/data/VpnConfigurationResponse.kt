/*
 * Holds a response object with a list of VPN servers, which starts empty, and prints the list
 * through toString.
 */
package com.caltarex.vpnsdk.data

import androidx.annotation.Keep
import s6.b_2

@Keep
internal class VpnConfigurationResponse {

    @b_2("servers")
    var servers: List<VpnServer> = emptyList()

    override fun toString(): String {
        return "VpnConfigurationResponse(servers=$servers)"
    }
}
