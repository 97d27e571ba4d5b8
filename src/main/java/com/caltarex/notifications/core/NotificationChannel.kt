package com.caltarex.notifications.core

import android.app.NotificationManager
import com.caltarex.vpn.R

/**
 * The app's notification channels, created by the Application at start.
 */
enum class NotificationChannel(val id: String, val nameResId: Int, val importance: Int) {
    PRIVACY_UPDATES("privacy_updates", R.string.notification_channel_privacy_updates, NotificationManager.IMPORTANCE_DEFAULT)
}
