/*
 * Fills four fields of a VpnApplication from shared singletons when inject is called. Each private
 * step fetches what it needs and writes one field: the Preferences2 from PreferencesSingleton, the
 * Logger from LoggerSingleton and the products manager from ProductsManagerSingleton. No step
 * reads a field that another step sets, so the order in inject only decides which singleton is
 * built first.
 */
package com.caltarex.vpn;

import androidx.annotation.Keep;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.ProductsManagerSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import e2.ScreenDependencies;

import o2.ApplicationLogger;
import o2.Logger;

import q2.CountryPreferences;
import q2.DiagnosticsPreferences;
import q2.PremiumPreferences;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class VpnApplicationInjector {

    private final void injectDiagnosticsPreferencesInDiagnosticsPreferences(VpnApplication vpnApplication) {
        Preferences2 preferences = PreferencesSingleton.get();
        vpnApplication.diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
    }

    /**
     * All three preference views come from the one cached Preferences2, because
     * PreferencesSingleton.get() returns the object built on its first call. ScreenDependencies
     * combines them into the updater.
     */
    private final void injectUserPropertiesUpdaterInUserPropertiesUpdater(VpnApplication vpnApplication) {
        Preferences2 preferences = PreferencesSingleton.get();
        DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
        preferences = PreferencesSingleton.get();
        CountryPreferences countryPreferences = PreferencesProvider.getCountryPreferences(preferences);
        preferences = PreferencesSingleton.get();
        PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);

        vpnApplication.userPropertiesUpdater = ScreenDependencies.createUserPropertiesUpdater(diagnosticsPreferences, countryPreferences, premiumPreferences);
    }

    /**
     * The application gets a new ApplicationLogger of its own, which wraps the Logger returned by
     * LoggerSingleton.
     */
    private final void injectApplicationLoggerInApplicationLogger(VpnApplication vpnApplication) {
        Logger logger = LoggerSingleton.get();
        Intrinsics.checkNotNullParameter(logger, "logger");
        vpnApplication.applicationLogger = new ApplicationLogger(logger);
    }

    private final void injectProductsManagerInProductsManager(VpnApplication vpnApplication) {
        vpnApplication.productsManager = ProductsManagerSingleton.get();
    }

    @Keep
    public final void inject(VpnApplication vpnApplication) {
        injectDiagnosticsPreferencesInDiagnosticsPreferences(vpnApplication);
        injectUserPropertiesUpdaterInUserPropertiesUpdater(vpnApplication);
        injectApplicationLoggerInApplicationLogger(vpnApplication);
        injectProductsManagerInProductsManager(vpnApplication);

    }
}
