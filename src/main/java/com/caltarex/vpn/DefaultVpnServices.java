/*
 * Implements ConnectionStats without declaring any members of its own.
 */
package com.caltarex.vpn;

import app.core.ConnectionStats;

public final class DefaultVpnServices implements ConnectionStats {
}
