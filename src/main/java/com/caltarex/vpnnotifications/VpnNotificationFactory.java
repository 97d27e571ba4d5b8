/*
 * Both static methods pass their three arguments unchanged to
 * VpnNotifications.getTunnelServiceNotificationBuilder, so they return equivalent builders. The
 * private constructor stops instantiation.
 */
package com.caltarex.vpnnotifications;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** The providers' name for the tunnel notification (re-posted as "connected"). */
public final class VpnNotificationFactory {
    private VpnNotificationFactory() {
    }

    /**
     * Each call yields a new builder, so one caller's changes do not reach another.
     */
    public static NotificationCompat.Builder create(Context context, String activityClassName, String textKey) {
        return VpnNotifications.getTunnelServiceNotificationBuilder(context, activityClassName, textKey);
    }

    public static NotificationCompat.Builder createNotificationBuilder(Context context, String activityClassName, String textKey) {
        return VpnNotifications.getTunnelServiceNotificationBuilder(context, activityClassName, textKey);
    }
}
