package com.caltarex.vpnclient

/**
 * A plain class, so two instances compare equal only by identity.
 */
class VpnConfiguration(
    val serverId: String,
    val address: String,
    val ignoredDomains: ArrayList<String>,
    val dnsAddress: String,
    val isVpnPhoneWideEnabled: Boolean,
    val notificationContentActivityClassName: String,
    val port: Int,
    val enableUdpForwarding: Boolean,
) {
    /**
     * Prints every field. ignoredDomains shows the list's contents at the time of the call.
     */
    override fun toString(): String {
        return "VpnConfiguration(" +
            "serverId='$serverId', " +
            "address='$address', " +
            "ignoredDomains=$ignoredDomains, " +
            "dnsAddress='$dnsAddress', " +
            "isVpnPhoneWideEnabled=$isVpnPhoneWideEnabled, " +
            "notificationContentActivityClassName='$notificationContentActivityClassName', " +
            "port=$port, " +
            "enableUdpForwarding=$enableUdpForwarding" +
            ")"
    }
}
