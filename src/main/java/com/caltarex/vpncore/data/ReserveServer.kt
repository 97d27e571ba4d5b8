/*
 * A serializable server entry whose port can change; the JSON key udpForwarding fills
 * enableUdpForwarding, which is true when absent.
 */
package com.caltarex.vpncore.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
class ReserveServer(
    val address: String,
    var port: Int,
    @SerialName("udpForwarding")
    val enableUdpForwarding: Boolean = true,
)
