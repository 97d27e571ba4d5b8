package com.caltarex.notifications.core

import android.app.NotificationManager

import android.content.Context

/**
 * Internal, so only code in this module can construct it; it takes a Context.
 */
internal class CancelNotificationUsecase(
    private val applicationContext: Context,
) {
    /** Null when the service is missing or of another type. */
    val notificationManager: NotificationManager?
        get() = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
}
