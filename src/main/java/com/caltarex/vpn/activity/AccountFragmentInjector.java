/*
 * Builds the AccountViewModel for an AccountFragment and assembles a GDPR chain along the way.
 * Inside the factory, a Retrofit proxy for GdprService, server preferences and diagnostics
 * preferences feed a GdprRepository, which a GdprInteractor wraps. The view model then receives
 * diagnostics preferences, that interactor, an AccountScreenLogger, a UserPropertiesSource and
 * server preferences. Every preference object is derived from the single cached Preferences2.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import b2.Preferences2;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.repository.api.GdprService;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import i2.ApplicationContextProvider;
import i2.GdprInteractor;

import o2.AccountScreenLogger;
import o2.Logger;
import o2.UserPropertiesSource;

import q2.CountryPreferences;
import q2.DiagnosticsPreferences;
import q2.PremiumPreferences;
import q2.ServerPreferences;

import q.GdprRepository;

import retrofit2.Retrofit;
import retrofit2.RetrofitSingleton;

import u2.AccountViewModel;

import v.Intrinsics;

import y1.PreferencesProvider;

@Keep
public final class AccountFragmentInjector {

    private final void injectAccountScreenViewModelInViewModel(AccountFragment accountFragment) {
        ViewModel viewModel = ViewModelProviders.of(accountFragment, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // This first DiagnosticsPreferences is the one passed to AccountViewModel.
                // Separate lookups below feed the repository and the user properties source.
                Preferences2 preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences = PreferencesProvider.getDiagnosticsPreferences(preferences);
                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences = PreferencesProvider.getServerPreferences(preferences);
                preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences1 = PreferencesProvider.getDiagnosticsPreferences(preferences);
                Retrofit retrofit = RetrofitSingleton.get();
                Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                // Retrofit.create returns a generated implementation of the GdprService interface
                // backed by the shared Retrofit instance. The result is typed Object here and is
                // checked before the cast.
                Object gdprServiceObject = retrofit.create(GdprService.class);
                Intrinsics.checkNotNullExpressionValue(gdprServiceObject, "provideGdprService");
                GdprService service = (GdprService)gdprServiceObject;
                GdprRepository gdprRepository = new GdprRepository(applicationContextProvider, serverPreferences, diagnosticsPreferences1, service);
                // The view model gets this interactor and never receives the repository directly.
                GdprInteractor gdprInteractor = new GdprInteractor(gdprRepository);
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                AccountScreenLogger accountScreenLogger = new AccountScreenLogger(logger);
                preferences = PreferencesSingleton.get();
                DiagnosticsPreferences diagnosticsPreferences2 = PreferencesProvider.getDiagnosticsPreferences(preferences);
                preferences = PreferencesSingleton.get();
                CountryPreferences countryPreferences = PreferencesProvider.getCountryPreferences(preferences);
                preferences = PreferencesSingleton.get();
                PremiumPreferences premiumPreferences = PreferencesProvider.getPremiumPreferences(preferences);
                // UserPropertiesSource takes diagnostics, country and premium preferences in that
                // order, the same three that ScreenDependencies.createUserPropertiesUpdater
                // receives in the other injectors.
                UserPropertiesSource userPropertiesSource = new UserPropertiesSource(diagnosticsPreferences2, countryPreferences, premiumPreferences);
                preferences = PreferencesSingleton.get();
                ServerPreferences serverPreferences1 = PreferencesProvider.getServerPreferences(preferences);
                // The constructor's positional order is diagnostics preferences, GDPR interactor,
                // screen logger, user properties source, server preferences. create() ignores
                // modelClass, so the unchecked cast to T holds only because get() requests
                // AccountViewModel.class.
                T t = (T)(new AccountViewModel(diagnosticsPreferences, gdprInteractor, accountScreenLogger, userPropertiesSource, serverPreferences1));

                return t;
            }
        }).get(AccountViewModel.class);

        accountFragment.viewModel = (AccountViewModel)viewModel;
    }

    @Keep
    public final void inject(AccountFragment accountFragment) {
        injectAccountScreenViewModelInViewModel(accountFragment);
    }
}
