package com.caltarex.notifications.core

import android.content.Context

/**
 * Internal, so only code in this module can construct it; it takes a Context.
 */
internal class CancelNotificationUsecase(
    private val applicationContext: Context,
)
