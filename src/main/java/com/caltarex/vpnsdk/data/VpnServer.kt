/*
 * Describes one VPN server: a public id, an icon, two illustrations, and internal address data.
 * From its address fields it builds the "id:address" strings used to configure the client, one for
 * the main address and one for the reserve address. The constructor is private, so instances are
 * not created with a direct constructor call.
 */
package com.caltarex.vpnsdk.data

import androidx.annotation.Keep
import s6.b_2

@Keep
class VpnServer private constructor(
    id: String,
    address: String,
    reserveAddress: String,
    type: String,
    icon: String,
    illustration2x: String,
    illustration3x: String,
) {

    /**
     * The key is "server", not "id".
     */
    @b_2("server")
    val id: String = id

    @b_2("address")
    internal val address: String = address

    @b_2("reserveAddress")
    internal val reserveAddress: String = reserveAddress

    @b_2("type")
    internal val type: String = type

    @b_2("icon")
    val icon: String = icon

    @b_2("illustration2x")
    val illustration2x: String = illustration2x

    @b_2("illustration3x")
    val illustration3x: String = illustration3x

    /**
     * Only an exact, case-sensitive match of "premium" counts.
     */
    fun isPremiumServer() = type == "premium"

    internal val configurationString get() = "$id:$address"
    internal val reserveConfigurationString get() = "$id:$reserveAddress"

    override fun toString(): String {
        // Leaves out both addresses.
        return "VpnServer(id=$id, type=$type, icon=$icon)"
    }
}
