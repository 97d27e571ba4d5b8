/*
 * Contract for a VPN client: connect from an activity with a configuration, disconnect, destroy,
 * and report the current state. logTag is repeated on a singleton Companion.
 */
package com.caltarex.vpnclient;

import androidx.appcompat.app.AppCompatActivity;

public interface VpnProvider {
    Companion companion = Companion.INSTANCE;
    String logTag = "VpnClient";

    void connect(AppCompatActivity activity, VpnConfiguration vpnConfiguration);

    void destroy();

    void disconnect();

    VpnClientState getCurrentState();

    final class Companion {
        public static final String logTag = "VpnClient";
        public static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
