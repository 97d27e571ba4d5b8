/*
 * Maps each notification category to a base id. An id is formed by adding a suffix to that base,
 * so one category can hold several notifications.
 */
package com.caltarex.notifications.core

object NotificationIdFactory {
    enum class NotificationType(private val baseId: Int) {
        ENCRYPTION_WARNING(100),
        FFMPEG_WORKER(200),
        WFS(300),
        MEDIA_PLAYER(404),
        PUSH(600),
        WEB_MEDIA(504),
        UPDATE(700),
        FILES_IMPORT(800),
        DOWNLOADS_MIGRATION(900),
        DOWNLOAD_PROGRESS(1000),
        PASSWORDS_IMPORT(1100),
        WALLET_TRANSACTION(1200),
        VPN_DISCONNECTED(1300),
        SUBSCRIPTION_TRIAL_PERIOD_END(1400),
        REFERRAL_ACHIEVEMENT(1500);

        fun getNotificationId(suffix: Int = 0): Int {
            // Suffixes are not bounded, so WFS with suffix 104 yields 404, the same id as
            // MEDIA_PLAYER with no suffix.
            return baseId + suffix
        }
    }
}
