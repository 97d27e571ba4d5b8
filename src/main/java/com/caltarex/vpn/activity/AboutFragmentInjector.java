/*
 * Gives an AboutFragment its AboutViewModel through the AndroidX ViewModel provider. The anonymous
 * factory builds the model from a new ApplicationContextProvider and an AboutScreenLogger that
 * wraps the shared Logger.
 */
package com.caltarex.vpn.activity;

import androidx.annotation.Keep;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.caltarex.vpn.util.loggers.LoggerSingleton;

import i2.ApplicationContextProvider;

import o2.AboutScreenLogger;
import o2.Logger;

import viewmodel.AboutViewModel;

import v.Intrinsics;

@Keep
public final class AboutFragmentInjector {

    private final void injectAboutScreenViewModelInViewModel(AboutFragment aboutFragment) {
        ViewModelProvider.Factory aboutViewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
                Logger logger = LoggerSingleton.get();
                Intrinsics.checkNotNullParameter(logger, "logger");
                AboutScreenLogger aboutScreenLogger = new AboutScreenLogger(logger);
                T t = (T)(new AboutViewModel(applicationContextProvider, aboutScreenLogger));

                return t;
            }
        };
        // ViewModelProviders looks in the fragment's ViewModelStore first, so create() runs only
        // when no AboutViewModel is stored yet. After a configuration change, the existing
        // instance comes back and the factory is skipped.
        ViewModel viewModel = ViewModelProviders.of(aboutFragment, aboutViewModelFactory).get(AboutViewModel.class);
        aboutFragment.viewModel = (AboutViewModel)viewModel;
    }

    @Keep
    public final void inject(AboutFragment aboutFragment) {
        injectAboutScreenViewModelInViewModel(aboutFragment);
    }
}
