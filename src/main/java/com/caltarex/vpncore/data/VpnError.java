/*
 * Joins a VpnClientError and a detail text into a single message: the error's string form, a colon
 * and a space, then the text. Both arguments must be non-null.
 */
package com.caltarex.vpncore.data;

import androidx.annotation.Keep;

import com.caltarex.vpnclient.VpnClientError;

import unnamed.Intrinsics;

@Keep
public final class VpnError {
    private final String message;

    public VpnError(VpnClientError error, String errorMessage) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = error + ": " + errorMessage;
    }

    public final String getMessage() {
        return this.message;
    }
}
