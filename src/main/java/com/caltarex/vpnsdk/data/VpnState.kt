/*
 * Lists the five lifecycle states a VPN connection can report.
 */
package com.caltarex.vpnsdk.data

import androidx.annotation.Keep

@Keep
enum class VpnState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DESTROYED
}
