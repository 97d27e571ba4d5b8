package com.caltarex.vpnclient;

import android.content.Context;

/**
 * A listener that also supplies the Context the VPN client needs.
 */
public interface VpnConsumer extends VpnClientListener {
    Context getContext();
}
