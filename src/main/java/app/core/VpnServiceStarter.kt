package app.core

/** What the shadowsocks provider is given to start its service with. */
interface VpnServiceStarter
