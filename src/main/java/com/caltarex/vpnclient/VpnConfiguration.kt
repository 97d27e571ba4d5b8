/*
 * Holds the settings needed to start a VPN connection: the server, DNS, bypass list, port, UDP
 * forwarding and the activity class a notification names. toString prints every constructor field.
 */
package com.caltarex.vpnclient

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
    // host, activityClassName, bypassIpArray and shouldUseUdp are the providers' names for address,
    // notificationContentActivityClassName, ignoredDomains and enableUdpForwarding;
    // isResolvedServerIp tells whether address is already an IP address.
    val host: String get() = address
    val activityClassName: String get() = notificationContentActivityClassName
    /**
     * Returns the same list object, so a change made through either name shows in both.
     */
    val bypassIpArray: ArrayList<String> get() = ignoredDomains
    val shouldUseUdp: Boolean get() = enableUdpForwarding
    val isResolvedServerIp: Boolean get() = android.net.InetAddresses.isNumericAddress(address)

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
