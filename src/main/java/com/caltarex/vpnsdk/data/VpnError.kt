/*
 * Pairs a VpnClientError with a detail text, joined into one readable message.
 */
package com.caltarex.vpnsdk.data

import androidx.annotation.Keep
import com.caltarex.vpnclient.VpnClientError

@Keep
class VpnError internal constructor(
    val error: VpnClientError,
    errorMessage: String,
) {
    /**
     * Built once at construction, so with errorMessage "timeout" this holds the error's string
     * form followed by ": timeout".
     */
    val message: String = "$error: $errorMessage"
}
