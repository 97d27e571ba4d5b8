package com.caltarex.vpnclient

/**
 * A data class (VpnConfigurationManager copies it by position); host, activityClassName and
 * bypassIpArray are the providers' names for address, notificationContentActivityClassName and
 * ignoredDomains.
 */
data class VpnConfiguration(
    val serverId: String,
    val address: String,
    val ignoredDomains: ArrayList<String>,
    val dnsAddress: String,
    val isVpnPhoneWideEnabled: Boolean,
    val notificationContentActivityClassName: String,
    val port: Int,
    val enableUdpForwarding: Boolean,
) {
    val host: String get() = address
    val activityClassName: String get() = notificationContentActivityClassName
    val bypassIpArray: ArrayList<String> get() = ignoredDomains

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
