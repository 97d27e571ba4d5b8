/*
 * Prepares a SubscriptionCheckActivity in two steps. It assigns a WelcomeScreenLogger field built
 * by ScreenDependencies from the shared Logger. It then fetches an activity-scoped
 * SubscriptionCheckViewModel that receives only server preferences and the ProductsManager from
 * its singleton.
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

import e2.ScreenDependencies;

import j2.ProductsManager;

import o2.WelcomeScreenLogger;

import q2.ServerPreferences;

import u2.SubscriptionCheckViewModel;

import y1.PreferencesProvider;

@Keep
public final class SubscriptionCheckActivityInjector {

    private final void injectWelcomeScreenLoggerInWelcomeScreenLogger(SubscriptionCheckActivity subscriptionCheckActivity) {
        WelcomeScreenLogger welcomeScreenLogger = ScreenDependencies.createWelcomeScreenLogger(LoggerSingleton.get());
        subscriptionCheckActivity.welcomeScreenLogger = welcomeScreenLogger;
    }

    private final void injectSubscriptionCheckViewModelInViewModel(SubscriptionCheckActivity subscriptionCheckActivity) {
        // The model lives in the activity's ViewModelStore, so after recreation the existing
        // SubscriptionCheckViewModel comes back without calling create().
        ViewModel viewModel = ViewModelProviders.of(subscriptionCheckActivity, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Server preferences are read through the cached Preferences2, and the view model
                // takes no logger of its own.
                Preferences2 preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences = PreferencesProvider.getServerPreferences(preferences);
                ProductsManager productsManager = ProductsManagerSingleton.get();
                T t = (T)(new SubscriptionCheckViewModel(serverPreferences, productsManager));

                return t;
            }
        }).get(SubscriptionCheckViewModel.class);

        subscriptionCheckActivity.viewModel = (SubscriptionCheckViewModel)viewModel;
    }

    @Keep
    public final void inject(SubscriptionCheckActivity subscriptionCheckActivity) {
        // The logger field is assigned before the view model is fetched, and neither step reads
        // the other's field.
        injectWelcomeScreenLoggerInWelcomeScreenLogger(subscriptionCheckActivity);
        injectSubscriptionCheckViewModelInViewModel(subscriptionCheckActivity);

    }
}
