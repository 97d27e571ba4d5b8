package com.caltarex.notifications.core

import android.content.Context

/** The notification builder the show usecase creates on first use; nothing reads it yet. */
internal class BraveChromiumNotificationBuilder(private val context: Context)
