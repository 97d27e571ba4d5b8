/*
 * Lets a consumer receive client callbacks under its own names: onError and onStateChanged forward
 * to onVpnError and onVpnStateChanged, and provideContext returns getContext.
 */
package com.caltarex.vpnclient;

import android.content.Context;

public interface VpnConsumer extends VpnClientListener {
    Context getContext();

    void onVpnError(VpnClientError vpnError, String errorMessage);

    void onVpnStateChanged(VpnClientState state);

    default Context provideContext() {
        return getContext();
    }

    @Override
    default void onError(VpnClientError vpnError, String errorMessage) {
        onVpnError(vpnError, errorMessage);
    }

    @Override
    default void onStateChanged(VpnClientState state) {
        onVpnStateChanged(state);
    }
}
