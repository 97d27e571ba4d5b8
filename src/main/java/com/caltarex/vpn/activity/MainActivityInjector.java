/*
 * Equips MainActivity with an activity-scoped MainViewModel and three plain fields: a
 * VpnEventLogger, a WelcomeScreenLogger and the shared ProductsManager. The view model's factory
 * builds a GdprRepository from an application context provider, server and diagnostics preferences
 * and a Retrofit GdprService proxy. The view model receives only that repository. inject runs the
 * view model step first and then the three field assignments, none of which reads another's
 * result.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.ProductsManagerSingleton;
import com.caltarex.vpn.repository.api.GdprService;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import e2.ScreenDependencies;

import i2.ApplicationContextProvider;

import j2.ProductsManager;

import o2.Logger;
import o2.VpnEventLogger;
import o2.WelcomeScreenLogger;

import q2.DiagnosticsPreferences;
import q2.ServerPreferences;

import q.GdprRepository;

import retrofit2.Retrofit;
import retrofit2.RetrofitSingleton;

import u2.MainViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class MainActivityInjector {

    /**
     * Each inject call creates a new VpnEventLogger over the Logger from LoggerSingleton.
     */
    private final void injectVpnLoggerInVpnLogger(MainActivity mainActivity) {
        Logger logger = LoggerSingleton.get();
        Intrinsics.checkNotNullParameter(logger, "logger");
        mainActivity.vpnLogger = new VpnEventLogger(logger);
    }

    /**
     * Here the Logger goes straight to ScreenDependencies, which builds the WelcomeScreenLogger.
     * SubscriptionCheckActivityInjector and WelcomeFragmentInjector obtain theirs through the same
     * call.
     */
    private final void injectWelcomeScreenLoggerInWelcomeScreenLogger(MainActivity mainActivity) {
        WelcomeScreenLogger welcomeScreenLogger = ScreenDependencies.createWelcomeScreenLogger(LoggerSingleton.get());
        mainActivity.welcomeScreenLogger = welcomeScreenLogger;
    }

    private final void injectProductsManagerInProductsManager(MainActivity mainActivity) {
        ProductsManager productsManager = ProductsManagerSingleton.get();
        mainActivity.productsManager = productsManager;
    }

    private final void injectMainViewModelInMainViewModel(MainActivity mainActivity) {
        // The model is scoped to the activity's ViewModelStore, so a recreated activity gets the
        // existing MainViewModel and create() is skipped.
        ViewModel viewModel = ViewModelProviders.of(mainActivity, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                Preferences2 preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences = PreferencesProvider.getServerPreferences(preferences);
                preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
                Retrofit retrofit = RetrofitSingleton.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object gdprServiceObject = retrofit.create(GdprService.class);
                Intrinsics.checkNotNullExpressionValue(gdprServiceObject, "provideGdprService");
                GdprService gdprService = (GdprService)gdprServiceObject;
                // The repository is wired the same way as in AccountFragmentInjector, but
                // MainViewModel takes the repository itself rather than a GdprInteractor around
                // it.
                GdprRepository gdprRepository = new GdprRepository(applicationContextProvider, serverPreferences, diagnosticsPreferences, gdprService);
                T t = (T)(new MainViewModel(gdprRepository));

                return t;
            }
        }).get(MainViewModel.class);

        mainActivity.mainViewModel = (MainViewModel)viewModel;
    }

    @Keep
    public final void inject(MainActivity mainActivity) {
        injectMainViewModelInMainViewModel(mainActivity);
        injectVpnLoggerInVpnLogger(mainActivity);
        injectWelcomeScreenLoggerInWelcomeScreenLogger(mainActivity);
        injectProductsManagerInProductsManager(mainActivity);

    }
}
