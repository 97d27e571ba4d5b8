/*
 * Builds one CountryManager on the first get call and returns the cached object after that. Its
 * dependencies come from other shared accessors: country preferences taken from
 * PreferencesSingleton, and a DetermineCountryApiService created through RetrofitSingleton.
 */
package com.caltarex.vpn.repository;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.DetermineCountryApiService;

import providers.ApplicationContextProvider;

import managers.CountryManager;

import retrofit2.RetrofitSingleton;

import settings.PreferencesProvider;

@Keep
public final class CountryManagerSingleton {
    @Keep
    public static final CountryManager get() {
        if (singleton != null) {
            return singleton;
        }

        // The Retrofit service and the preference wrapper are built only on this path. Later calls
        // reuse them through the cached manager, and ProductsManagerSingleton receives this same
        // instance.
        singleton = new CountryManager(
            new ApplicationContextProvider(),
            PreferencesProvider.countryPreferences(PreferencesSingleton.get()),
            RetrofitSingleton.get().create(DetermineCountryApiService.class)
        );
        return singleton;
    }

    private static CountryManager singleton = null;

    private static final CountryManagerSingleton instance = new CountryManagerSingleton();
}
