/*
 * Creates the BuySubscriptionViewModel for a BuySubscriptionFragment. The factory combines the
 * shared ProductsManager and two separate wrappers around the Logger from LoggerSingleton, a
 * screen logger and an EventLogWrapper. It also adds a UserPropertiesSource built from
 * diagnostics, country and premium preferences, all read through the cached Preferences2.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.ProductsManagerSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import j2.ProductsManager;

import o2.BuySubscriptionScreenLogger;
import o2.EventLogWrapper;
import o2.Logger;
import o2.UserPropertiesSource;

import q2.CountryPreferences;
import q2.DiagnosticsPreferences;
import q2.PremiumPreferences;

import u2.BuySubscriptionViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class BuySubscriptionFragmentInjector {

    private final void injectBuySubscriptionScreenViewModelInViewModel(BuySubscriptionFragment buySubscriptionFragment) {
        ViewModel viewModel = ViewModelProviders.of(buySubscriptionFragment, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ProductsManager productsManager = ProductsManagerSingleton.get();
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                BuySubscriptionScreenLogger buySubscriptionScreenLogger = new BuySubscriptionScreenLogger(logger);
                // LoggerSingleton.get() is fetched and checked a second time. The EventLogWrapper
                // and the BuySubscriptionScreenLogger are distinct objects, each built over what
                // that call returns.
                logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                EventLogWrapper eventLogWrapper = new EventLogWrapper(logger);
                Preferences2 preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
                preferences = PreferencesSingleton.get();
                CountryPreferences countryPreferences = PreferencesProvider.getCountryPreferences(preferences);
                preferences = PreferencesSingleton.get();
                PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
                UserPropertiesSource userPropertiesSource = new UserPropertiesSource(diagnosticsPreferences, countryPreferences, premiumPreferences);
                // The factory ignores modelClass and always builds a BuySubscriptionViewModel, so
                // the cast to T is valid only because the provider requests exactly that class.
                T t = (T)(new BuySubscriptionViewModel(productsManager, buySubscriptionScreenLogger, eventLogWrapper, userPropertiesSource));

                return t;
            }
        }).get(BuySubscriptionViewModel.class);

        // The provider returns this fragment's stored model if one exists, so the factory runs
        // only on the first request in that ViewModelStore.
        buySubscriptionFragment.viewModel = (BuySubscriptionViewModel)viewModel;
    }

    @Keep
    public final void inject(BuySubscriptionFragment buySubscriptionFragment) {
        injectBuySubscriptionScreenViewModelInViewModel(buySubscriptionFragment);
    }
}
