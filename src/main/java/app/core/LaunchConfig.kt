package app.core

/** DelayedLaunchLambda's name for the connect request. */
typealias LaunchConfig = VpnConnectionConfig
