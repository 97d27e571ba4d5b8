package com.caltarex.notifications.core

import android.app.NotificationManager

import android.content.Context

internal class ShowNotificationUsecase(
    private val applicationContext: Context,
) {

    /**
     * Built on first access, so constructing the usecase does not create a builder.
     */
    private val notificationBuilder by lazy { BraveChromiumNotificationBuilder(applicationContext) }

    /** Resolved on first use; null when the service is missing or of another type. */
    val notificationManager: Lazy<NotificationManager?> =
        lazy { applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager }

}
