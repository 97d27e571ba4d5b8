/*
 * Joins a VpnClientError and its text into one "error: text" message.
 */
package com.caltarex.vpncore.data

import androidx.annotation.Keep
import com.caltarex.vpnclient.VpnClientError

@Keep
class VpnError(
    error: VpnClientError,
    errorMessage: String
) {
    val message = "$error: $errorMessage"
}
