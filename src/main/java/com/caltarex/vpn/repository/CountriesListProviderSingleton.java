/*
 * Builds one CountriesListProvider on the first get call, using a new ApplicationContextProvider,
 * and keeps it in a static field. Every later get call returns that same object.
 */
package com.caltarex.vpn.repository;

import androidx.annotation.Keep;

import providers.ApplicationContextProvider;

import managers.CountriesListProvider;

@Keep
public final class CountriesListProviderSingleton {
    @Keep
    public static final CountriesListProvider get() {
        if (singleton != null) {
            return singleton;
        }

        singleton = new CountriesListProvider(
            new ApplicationContextProvider()
        );
        return singleton;
    }

    /**
     * Stays null until get runs for the first time, and from then on holds the object that get
     * returns.
     */
    private static CountriesListProvider singleton = null;

    private static final CountriesListProviderSingleton instance = new CountriesListProviderSingleton();
}
