/*
 * Builds one ProductsManager on the first get call and returns the cached object after that.
 * Building it draws on several shared accessors: a PurchaseBundlesApiService from
 * RetrofitSingleton, premium and country preferences from PreferencesSingleton, the CountryManager
 * from CountryManagerSingleton, and the Logger from LoggerSingleton wrapped in an EventLogWrapper.
 */
package com.caltarex.vpn.repository;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.PurchaseBundlesApiService;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import providers.ApplicationContextProvider;

import managers.ProductsManager;

import logging.EventLogWrapper;

import retrofit2.RetrofitSingleton;

import settings.PreferencesProvider;

@Keep
public final class ProductsManagerSingleton {
    @Keep
    public static final ProductsManager get() {
        if (singleton != null) {
            return singleton;
        }

        // If the CountryManager or Logger singletons have not been built yet, the first call here
        // also builds them, so its cost includes their setup.
        singleton = new ProductsManager(
            new ApplicationContextProvider(),
            RetrofitSingleton.get().create(PurchaseBundlesApiService.class),
            PreferencesProvider.premiumPreferences(PreferencesSingleton.get()),
            PreferencesProvider.countryPreferences(PreferencesSingleton.get()),
            CountryManagerSingleton.get(),
            new EventLogWrapper(LoggerSingleton.get())
        );
        return singleton;
    }

    private static ProductsManager singleton = null;

    private static final ProductsManagerSingleton instance = new ProductsManagerSingleton();
}
