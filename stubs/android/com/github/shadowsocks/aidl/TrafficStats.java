package com.github.shadowsocks.aidl;

/**
 * Stand-in for the shadowsocks library's aidl.TrafficStats (the traffic counters a service
 * reports through trafficUpdated); the app only passes it on.
 */
public final class TrafficStats {
    public long txTotal;
    public long rxTotal;
}
