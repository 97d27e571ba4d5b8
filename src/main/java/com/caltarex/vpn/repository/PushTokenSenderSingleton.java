/*
 * Builds one PushTokenSender on the first get call and returns the same object on later calls. It
 * is wired with a PushService from RetrofitSingleton and with country, premium and server
 * preferences, all drawn from PreferencesSingleton. It also gets application-context and
 * build-config providers and a FunctionGroup.
 */
package com.caltarex.vpn.repository;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.PushService;

import providers.ApplicationContextProvider;
import providers.BuildConfigInfoProvider;

import managers.PushTokenSender;

import retrofit2.RetrofitSingleton;

import settings.PreferencesProvider;

import support.FunctionGroup;

@Keep
public final class PushTokenSenderSingleton {
    @Keep
    public static final PushTokenSender get() {
        if (singleton != null) {
            return singleton;
        }

        // Built only once, so every FirebaseMessagingService that FirebaseMessagingServiceInjector
        // sets up holds this same sender.
        singleton = new PushTokenSender(
            RetrofitSingleton.get().create(PushService.class),
            new FunctionGroup(1),
            PreferencesProvider.countryPreferences(PreferencesSingleton.get()),
            PreferencesProvider.premiumPreferences(PreferencesSingleton.get()),
            new ApplicationContextProvider(),
            new BuildConfigInfoProvider(),
            PreferencesProvider.serverPreferences(PreferencesSingleton.get())
        );
        return singleton;
    }

    private static PushTokenSender singleton = null;

    private static final PushTokenSenderSingleton instance = new PushTokenSenderSingleton();
}
