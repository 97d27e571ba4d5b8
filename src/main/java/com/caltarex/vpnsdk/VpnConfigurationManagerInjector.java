/*
 * Sets the application context provider and the country preferences on a VpnConfigurationManager
 * by writing its fields directly. Each inject call creates new objects for both fields.
 */
package com.caltarex.vpnsdk;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;

import appcontext.ApplicationContextProvider;

import settings.PreferencesProvider;

@Keep
public final class VpnConfigurationManagerInjector {
    @Keep
    public final void inject(VpnConfigurationManager vpnConfigurationManager) {
        injectApplicationContextProviderInApplicationContextProvider(vpnConfigurationManager);
        injectCountryPreferencesInCountryPreferences(vpnConfigurationManager);
    }

    private void injectApplicationContextProviderInApplicationContextProvider(VpnConfigurationManager instance) {
        // This ApplicationContextProvider comes from the appcontext package, not from the
        // providers package that the repository singletons import.
        instance.applicationContextProvider = new ApplicationContextProvider();
    }

    private void injectCountryPreferencesInCountryPreferences(VpnConfigurationManager instance) {
        // A new country-preferences wrapper is made on each call, but it is always built over the
        // one object returned by PreferencesSingleton.
        instance.countryPreferences = PreferencesProvider.countryPreferences(PreferencesSingleton.get());
    }
}
