/*
 * Builds one Logger on the first get call, configured with diagnostics preferences from
 * PreferencesSingleton, and returns it on every later call. ProductsManagerSingleton and
 * EventLoggerInjector both get their Logger through here.
 */
package com.caltarex.vpn.util.loggers;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;

import logging.Logger;

import settings.PreferencesProvider;

@Keep
public final class LoggerSingleton {
    @Keep
    public static final Logger get() {
        if (singleton != null) {
            return singleton;
        }

        singleton = new Logger(
            PreferencesProvider.diagnosticsPreferences(PreferencesSingleton.get())
        );
        return singleton;
    }

    private static Logger singleton = null;

    private static final LoggerSingleton instance = new LoggerSingleton();
}
