/*
 * Sets three plain fields on a ChooseCountryFragment, with no ViewModel involved. It assigns a
 * user properties updater built from diagnostics, country and premium preferences, a
 * CountryScreenLogger over the shared Logger, and the CountriesListProvider from its singleton.
 * Every call to inject builds a new CountryScreenLogger and asks ScreenDependencies for a new
 * updater.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.CountriesListProviderSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import e2.ScreenDependencies;

import j2.CountriesListProvider;

import o2.CountryScreenLogger;
import o2.Logger;

import q2.CountryPreferences;
import q2.DiagnosticsPreferences;
import q2.PremiumPreferences;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class ChooseCountryFragmentInjector {

    /**
     * This step wires the updater the same way VpnApplicationInjector does, so the fragment and
     * the application each hold the result of a separate createUserPropertiesUpdater call over the
     * one cached Preferences2.
     */
    private final void injectUserPropertiesUpdaterInUserPropertiesUpdater(ChooseCountryFragment chooseCountryFragment) {
        Preferences2 preferences = PreferencesSingleton.get();
        DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
        preferences = PreferencesSingleton.get();
        CountryPreferences countryPreferences = PreferencesProvider.getCountryPreferences(preferences);
        preferences = PreferencesSingleton.get();
        PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
        chooseCountryFragment.userPropertiesUpdater = ScreenDependencies.createUserPropertiesUpdater(diagnosticsPreferences, countryPreferences, premiumPreferences);
    }

    private final void injectCountryScreenLoggerInCountryScreenLogger(ChooseCountryFragment chooseCountryFragment) {
        Logger logger = LoggerSingleton.get();
        Intrinsics.checkNotNullParameter(logger, "logger");
        CountryScreenLogger countryScreenLogger = new CountryScreenLogger(logger);
        chooseCountryFragment.countryScreenLogger = countryScreenLogger;
    }

    /**
     * The provider comes straight from CountriesListProviderSingleton. MainScreenFragmentInjector
     * hands the result of the same call to its view model.
     */
    private final void injectCountriesListProviderInCountriesListProvider(ChooseCountryFragment chooseCountryFragment) {
        CountriesListProvider countriesListProvider = CountriesListProviderSingleton.get();
        chooseCountryFragment.countriesListProvider = countriesListProvider;
    }

    /**
     * The three steps are independent, and none of them reads a field that another one sets.
     */
    @Keep
    public final void inject(ChooseCountryFragment chooseCountryFragment) {
        injectUserPropertiesUpdaterInUserPropertiesUpdater(chooseCountryFragment);
        injectCountryScreenLoggerInCountryScreenLogger(chooseCountryFragment);
        injectCountriesListProviderInCountriesListProvider(chooseCountryFragment);
    }
}
