/*
 * Creates the MenuViewModel for a MenuFragment. Its factory hands the view model a new
 * ApplicationContextProvider, premium preferences read from the cached Preferences2, and a
 * MenuScreenLogger that wraps the shared Logger. The result is stored in the fragment's
 * menuViewModel field.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import i2.ApplicationContextProvider;

import o2.Logger;
import o2.MenuScreenLogger;

import q2.PremiumPreferences;

import viewmodel.MenuViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class MenuFragmentInjector {

    private final void injectMenuViewModelInMenuViewModel(MenuFragment menuFragment) {
        // ViewModelProviders returns the stored MenuViewModel if the fragment already has one. The
        // factory therefore runs at most once per ViewModelStore, and later inject calls reuse the
        // same instance.
        ViewModel viewModel = ViewModelProviders.of(menuFragment, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {

                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                Preferences2 preferences = PreferencesSingleton.get();
                PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                MenuScreenLogger menuScreenLogger = new MenuScreenLogger(logger);
                T t = (T)(new MenuViewModel(applicationContextProvider, premiumPreferences, menuScreenLogger));

                return t;
            }
        }).get(MenuViewModel.class);

        menuFragment.menuViewModel = (MenuViewModel) viewModel;
    }

    @Keep
    public final void inject(MenuFragment menuFragment) {
        injectMenuViewModelInMenuViewModel(menuFragment);
    }
}
