/*
 * Turns incoming remote messages into system notifications and forwards new push tokens to a
 * sender. Message handling reads the "action" entry of the map from r() and picks a builder by
 * matching it against two values from the handler's config. Token sending runs on an IO coroutine
 * in GlobalScope. Both lateinit fields must be set before either path runs, or reading them
 * throws.
 */
package com.caltarex.vpn.service

import android.app.NotificationManager
import android.content.Context

import appcontext.ContextProvider

import notification.SubscriptionExpireNotificationBuilder
import notification.VpnConnectionFailedNotificationBuilder

import pushtoken.PushTokenSender

import pushmessage.PushMessagesHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import o6.w_2

import pushsettings.GenerateNotification

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    lateinit var pushTokenSender: PushTokenSender
    lateinit var pushMessagesHandler: PushMessagesHandler

    override fun onCreate() {
        super.onCreate()
        z6.a_2.a(this)
    }

    override fun c(remoteMessage: w_2) {
        with(pushMessagesHandler) {
            // An empty map or a missing "action" key ends handling without a notification.
            if (remoteMessage.r().isEmpty()) return
            val action = remoteMessage.r()["action"] ?: return
            // An action matching neither config value gives null, and the elvis return then drops
            // the message.
            val notification = when (action) {
                config.m -> VpnConnectionFailedNotificationBuilder(
                    (config.l as ContextProvider).get(),
                    remoteMessage.r()
                ).build()
                config.n -> SubscriptionExpireNotificationBuilder(
                    (config.l as ContextProvider).get(),
                    remoteMessage.r()
                ).build()
                else -> null
            } ?: return

            // If the system service is not a NotificationManager, nothing is shown.
            when (val systemService = contextProvider.get().getSystemService(Context.NOTIFICATION_SERVICE)) {
                is NotificationManager -> {
                    when (GenerateNotification.Always) {
                        // Using the fixed ID 100 means a new notification replaces any shown one
                        // with that ID.
                        GenerateNotification.Always -> systemService.notify(100, notification)
                    }
                }
            }
        }
    }

    override fun d(token: String) {
        // The field is read before launching, so the coroutine uses the sender that was set at
        // that moment.
        val sender = pushTokenSender
        GlobalScope.launch(
            context = Dispatchers.IO
        ) {
            sender.sendToken(token)
        }
    }
}
