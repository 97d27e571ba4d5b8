/*
 * Creates the WelcomeViewModel for a WelcomeFragment from server preferences on the cached
 * Preferences2 and a WelcomeScreenLogger built by ScreenDependencies.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import e2.ScreenDependencies;

import o2.Logger;
import o2.WelcomeScreenLogger;

import q2.ServerPreferences;

import u2.WelcomeViewModel;

import y1.PreferencesProvider;

@Keep
public final class WelcomeFragmentInjector {

    private final void injectWelcomeScreenViewModelInViewModel(WelcomeFragment welcomeFragment) {
        // The provider returns the fragment's existing WelcomeViewModel when one is present, so
        // the factory runs only for the first request in that ViewModelStore.
        ViewModel viewModel = ViewModelProviders.of(welcomeFragment, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                Preferences2 preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences = PreferencesProvider.getServerPreferences(preferences);
                Logger logger = LoggerSingleton.get();
                // Here the welcome logger goes into the view model, whereas MainActivityInjector
                // and SubscriptionCheckActivityInjector store theirs as activity fields.
                WelcomeScreenLogger welcomeScreenLogger = ScreenDependencies.createWelcomeScreenLogger(logger);
                T t = (T)(new WelcomeViewModel(serverPreferences, welcomeScreenLogger));

                return t;
            }
        }).get(WelcomeViewModel.class);

        welcomeFragment.viewModel = (WelcomeViewModel)viewModel;
    }

    @Keep
    public final void inject(WelcomeFragment welcomeFragment) {
        injectWelcomeScreenViewModelInViewModel(welcomeFragment);
    }
}
