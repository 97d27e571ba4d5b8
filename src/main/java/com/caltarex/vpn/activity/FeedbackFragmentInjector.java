/*
 * Creates the FeedbackViewModel for a FeedbackFragment through the AndroidX provider. The factory
 * gathers a Retrofit proxy for FeedbackService and premium, country and diagnostics preferences
 * from the cached Preferences2. It adds a new BuildConfigInfoProvider, a local Intrinsics
 * instance, a new ApplicationContextProvider and a FeedbackScreenLogger. It then passes all eight
 * to the view model constructor in a fixed positional order.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.FeedbackService;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import i2.ApplicationContextProvider;
import i2.BuildConfigInfoProvider;

import o2.FeedbackScreenLogger;
import o2.Logger;

import q2.CountryPreferences;
import q2.DiagnosticsPreferences;
import q2.PremiumPreferences;

import retrofit2.Retrofit;
import retrofit2.RetrofitSingleton;

import viewmodel.FeedbackViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class FeedbackFragmentInjector {

    private final void injectFeedbackFragmentViewModelInViewModel(FeedbackFragment feedbackFragment) {
        ViewModelProvider.Factory feedbackViewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // The shared Retrofit instance is checked and then asked for a FeedbackService
                // implementation. The multi-line label passed to checkNotNullExpressionValue is
                // only text naming the checked expression.
                Retrofit retrofit = RetrofitSingleton.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object service = retrofit.create(FeedbackService.class);
                Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(\n    FeedbackService::class.java\n)");
                FeedbackService feedbackService = (FeedbackService)service;
                Preferences2 preferences = PreferencesSingleton.get();
                PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
                BuildConfigInfoProvider buildConfigInfoProvider = new BuildConfigInfoProvider();
                // This Intrinsics object is built locally and handed to the view model as its
                // fourth argument, separately from the static check calls around it.
                Intrinsics intrinsics = new Intrinsics(1);
                preferences = PreferencesSingleton.get();
                CountryPreferences countryPreferences = PreferencesProvider.getCountryPreferences(preferences);
                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                FeedbackScreenLogger feedbackScreenLogger = new FeedbackScreenLogger(logger);
                // modelClass is not consulted, so the unchecked cast relies on the
                // FeedbackViewModel.class request made through the provider.
                T t = (T)(new FeedbackViewModel(feedbackService, premiumPreferences, buildConfigInfoProvider, intrinsics, countryPreferences, applicationContextProvider, diagnosticsPreferences, feedbackScreenLogger));

                return t;
            }
        };
        // create() runs only if this fragment's ViewModelStore has no FeedbackViewModel yet. A
        // recreated fragment therefore keeps the model built earlier, along with its service proxy
        // and preferences.
        ViewModel viewModel = ViewModelProviders.of(feedbackFragment, feedbackViewModelFactory).get(FeedbackViewModel.class);
        feedbackFragment.viewModel = (FeedbackViewModel)viewModel;
    }

    @Keep
    public final void inject(FeedbackFragment feedbackFragment) {
        injectFeedbackFragmentViewModelInViewModel(feedbackFragment);
    }
}
