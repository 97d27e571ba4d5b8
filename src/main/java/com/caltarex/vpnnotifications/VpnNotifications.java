/*
 * Returns an ongoing, alert-once builder with a lock icon, unbuilt and unposted; the caller builds
 * and posts it.
 */
package com.caltarex.vpnnotifications;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

/**
 * The tunnel service's notification (channel "alohaVpn"): its text is the string resource named
 * by textKey, a tap opens the activity named by activityClassName.
 */
public final class VpnNotifications {
    private VpnNotifications() {
    }

    public static NotificationCompat.Builder getTunnelServiceNotificationBuilder(Context context, String activityClassName, String textKey) {
        // getIdentifier returns 0 when no string resource has that name. The title then falls back
        // to textKey itself, so an unknown key shows as raw text.
        int textId = context.getResources().getIdentifier(textKey, "string", context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "alohaVpn")
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(textId != 0 ? context.getString(textId) : textKey)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // With a null class name no content intent is set, so a tap opens nothing.
        if (activityClassName != null) {
            Intent intent = new Intent().setClassName(context, activityClassName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 means repeated calls for the same activity reuse one PendingIntent,
            // updated in place. FLAG_IMMUTABLE is required on Android 12 and later.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder;
    }
}
