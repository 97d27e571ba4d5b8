package com.caltarex.vpncore.data

/**
 * The engine a connection goes through: ShadowsocksVpnProvider or MunityVpnProvider.
 */
enum class VpnProviderType {
    SHADOWSOCKS,
    MUNITY,
}
