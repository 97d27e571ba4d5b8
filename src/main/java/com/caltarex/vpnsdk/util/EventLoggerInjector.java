/*
 * Fills four fields of an EventLogger: diagnostics and premium preferences from
 * PreferencesSingleton, a new BuildConfigInfoProvider, and a VpnEventLogger around the Logger from
 * LoggerSingleton. Each step writes a single field and reads none of the others, so their order
 * makes no difference to this code.
 */
package com.caltarex.vpnsdk.util;

import androidx.annotation.Keep;

import com.caltarex.common.utils.PreferencesSingleton;
import com.caltarex.vpn.util.loggers.LoggerSingleton;

import providers.BuildConfigInfoProvider;

import logging.VpnEventLogger;

import settings.PreferencesProvider;

@Keep
public final class EventLoggerInjector {
    @Keep
    public final void inject(EventLogger eventLogger) {
        injectDiagnosticsPreferencesInDiagnosticsPreferences(eventLogger);
        injectBuildConfigInfoProviderInBuildConfigInfoProvider(eventLogger);
        injectPremiumPreferencesInPremiumPreferences(eventLogger);
        injectVpnLoggerInVpnLogger(eventLogger);
    }

    private void injectDiagnosticsPreferencesInDiagnosticsPreferences(EventLogger instance) {
        // Uses the same diagnostics preferences source that LoggerSingleton uses to configure the
        // Logger.
        instance.diagnosticsPreferences = PreferencesProvider.diagnosticsPreferences(PreferencesSingleton.get());
    }

    private void injectBuildConfigInfoProviderInBuildConfigInfoProvider(EventLogger instance) {
        instance.buildConfigInfoProvider = new BuildConfigInfoProvider();
    }

    private void injectPremiumPreferencesInPremiumPreferences(EventLogger instance) {
        instance.premiumPreferences = PreferencesProvider.premiumPreferences(PreferencesSingleton.get());
    }

    private void injectVpnLoggerInVpnLogger(EventLogger instance) {
        // Each injection wraps the one shared Logger in a new VpnEventLogger, so every injected
        // EventLogger ends up with the same underlying Logger.
        instance.vpnLogger = new VpnEventLogger(LoggerSingleton.get());
    }
}
