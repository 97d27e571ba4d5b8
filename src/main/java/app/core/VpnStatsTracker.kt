package app.core

/** The device's network state as the VPN code reads it; implemented by NetworkMonitor. */
interface VpnStatsTracker

/** The tracker the network checks cast to. */
typealias VpnStatsTrackerImpl = NetworkMonitor
