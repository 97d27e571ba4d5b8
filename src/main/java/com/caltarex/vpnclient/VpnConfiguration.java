/*
 * Connection settings passed to VpnProvider.connect: server id and address, port, DNS address,
 * domains to ignore, whether the VPN covers the whole phone, the notification content activity
 * class, and UDP forwarding. All fields are final. The only behaviour is a readable toString.
 */
package com.caltarex.vpnclient;

import java.util.ArrayList;

import unnamed.Intrinsics;
import unnamed.StringBuilderHelper;

public final class VpnConfiguration {
    public final boolean enableUdpForwarding;
    public final String address;
    /**
     * Holds the caller's own list without copying it, so later changes the caller makes show
     * through this field.
     */
    public final ArrayList<String> ignoredDomains;
    public final String notificationContentActivityClassName;
    public final String serverId;
    public final int port;
    public final String dnsAddress;
    public final boolean vpnPhoneWideEnabled;

    /**
     * Port is stored as given, with no range check. Each reference argument is passed to
     * Intrinsics.f with its name before it is stored.
     */
    public VpnConfiguration(String serverId, String address, ArrayList<String> ignoredDomains, String dnsAddress, boolean vpnPhoneWideEnabled, String notificationContentActivityClassName, int port, boolean enableUdpForwarding) {
        Intrinsics.f(serverId, "serverId");
        Intrinsics.f(address, "address");
        Intrinsics.f(ignoredDomains, "ignoredDomains");
        Intrinsics.f(dnsAddress, "dnsAddress");
        Intrinsics.f(notificationContentActivityClassName, "notificationContentActivityClassName");
        this.serverId = serverId;
        this.address = address;
        this.ignoredDomains = ignoredDomains;
        this.dnsAddress = dnsAddress;
        this.vpnPhoneWideEnabled = vpnPhoneWideEnabled;
        this.notificationContentActivityClassName = notificationContentActivityClassName;
        this.port = port;
        this.enableUdpForwarding = enableUdpForwarding;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VpnConfiguration(serverId='");
        sb.append(this.serverId);
        sb.append("', address='");
        sb.append(this.address);
        sb.append("', ignoredDomains=");
        sb.append(this.ignoredDomains);
        sb.append(", dnsAddress='");
        sb.append(this.dnsAddress);
        // The label reads isVpnPhoneWideEnabled, while the field is named vpnPhoneWideEnabled;
        // keep this in mind when searching logs.
        sb.append("', isVpnPhoneWideEnabled=");
        sb.append(this.vpnPhoneWideEnabled);
        sb.append(", notificationContentActivityClassName='");
        sb.append(this.notificationContentActivityClassName);
        sb.append("', port=");
        sb.append(this.port);
        sb.append(", enableUdpForwarding=");
        return StringBuilderHelper.e(sb, this.enableUdpForwarding, ')');
    }
}
