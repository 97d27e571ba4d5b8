package com.caltarex.notifications.core

import android.content.Context

internal class ShowNotificationUsecase(
    private val applicationContext: Context,
) {

    /**
     * Built on first access, so constructing the usecase does not create a builder.
     */
    private val notificationBuilder by lazy { BraveChromiumNotificationBuilder(applicationContext) }

}
