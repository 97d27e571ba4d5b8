/*
 * Creates the MainScreenViewModel for a MainScreenFragment from six collaborators: main-screen,
 * premium and server preferences, a new ApplicationContextProvider, the CountriesListProvider from
 * its singleton, and a MainScreenLogger over the shared Logger. All three preference objects rest
 * on the single cached Preferences2.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.CountriesListProviderSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import i2.ApplicationContextProvider;

import j2.CountriesListProvider;

import o2.Logger;
import o2.MainScreenLogger;

import q2.MainScreenPreferences;
import q2.PremiumPreferences;
import q2.ServerPreferences;

import viewmodel.MainScreenViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class MainScreenFragmentInjector {

    private final void injectMainScreenViewModelInViewModel(MainScreenFragment mainScreenFragment) {
        ViewModel viewModel = ViewModelProviders.of(mainScreenFragment, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                // MainScreenPreferences is constructed directly around the Preferences2 instead of
                // through PreferencesProvider. For that reason the Preferences2 first goes through
                // an explicit check labelled "preferences".
                Preferences2 preferences = PreferencesSingleton.get();
                Intrinsics.checkNotNullParameter(preferences, "preferences");
                MainScreenPreferences mainScreenPreferences = new MainScreenPreferences(preferences);
                preferences = PreferencesSingleton.get();
                PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                // This is the same CountriesListProviderSingleton.get() call that
                // ChooseCountryFragmentInjector uses to fill its fragment field.
                CountriesListProvider countriesListProvider = CountriesListProviderSingleton.get();
                preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences = PreferencesProvider.getServerPreferences(preferences);
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                MainScreenLogger mainScreenLogger = new MainScreenLogger(logger);
                // modelClass is ignored, so the cast to T holds only because get() requests
                // MainScreenViewModel.class.
                T t = (T)(new MainScreenViewModel(mainScreenPreferences, premiumPreferences, applicationContextProvider, countriesListProvider, serverPreferences, mainScreenLogger));

                return t;
            }
        }).get(MainScreenViewModel.class);

        // The provider keeps the model per fragment ViewModelStore, so create() runs only on the
        // first request and later inject calls get the stored instance.
        mainScreenFragment.viewModel = (MainScreenViewModel) viewModel;
    }

    @Keep
    public final void inject(MainScreenFragment mainScreenFragment) {
        injectMainScreenViewModelInViewModel(mainScreenFragment);
    }
}
