/*
 * Fills two dependency fields of a FirebaseMessagingService by assigning to them directly. The
 * push token sender is shared across services, while a new push messages handler is built on each
 * inject call.
 */
package com.caltarex.vpn.service;

import androidx.annotation.Keep;
import androidx.fragment.app.k0_2;

import com.caltarex.vpn.repository.PushTokenSenderSingleton;

import providers.ApplicationContextProvider;

import push.PushMessagesHandler;

@Keep
public final class FirebaseMessagingServiceInjector {
    @Keep
    public final void inject(FirebaseMessagingService firebaseMessagingService) {
        injectPushTokenSenderInPushTokenSender(firebaseMessagingService);
        injectPushMessagesHandlerInPushMessagesHandler(firebaseMessagingService);
    }

    private void injectPushTokenSenderInPushTokenSender(FirebaseMessagingService instance) {
        // Assigns the shared sender cached by PushTokenSenderSingleton, not a new copy.
        instance.pushTokenSender = PushTokenSenderSingleton.get();
    }

    private void injectPushMessagesHandlerInPushMessagesHandler(FirebaseMessagingService instance) {
        // Unlike the sender, each call builds a new handler with its own
        // ApplicationContextProvider objects, one passed directly and one passed through k0_2.
        instance.pushMessagesHandler = new PushMessagesHandler(
            new ApplicationContextProvider(),
            new k0_2(
                new ApplicationContextProvider()
            )
        );
    }
}
