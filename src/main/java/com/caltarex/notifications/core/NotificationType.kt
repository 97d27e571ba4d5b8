/*
 * Notification categories, each with a base id; getNotificationId adds an offset so one category
 * can post several ids.
 */
package com.caltarex.notifications.core

enum class NotificationType(private val baseId: Int) {
    ENCRYPTION_WARNING(100),
    FFMPEG_WORKER(200),
    WFS(300),
    MEDIA_PLAYER(404),
    PUSH(600),
    WEB_AUDIO(504),
    UPDATE(700),
    FILES_IMPORT(800),
    DOWNLOADS_MIGRATION(900),
    DOWNLOAD_PROGRESS(1000),
    PASSWORDS_IMPORT(1100),
    WALLET_TRANSACTION(1200),
    VPN_DISCONNECTED(1300),
    SUBSCRIPTION_TRIAL_PERIOD_END(1400);

    /**
     * Example: DOWNLOAD_PROGRESS with offset 5 gives 1005; offsets of 100 or more reach the next
     * category's base.
     */
    fun getNotificationId(offset: Int = 0): Int {
        return baseId + offset
    }
}
