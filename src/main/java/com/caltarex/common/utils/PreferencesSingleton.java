/*
 * Lazily builds one shared Preferences2 and caches it in a static field. The first call to get()
 * wires a new ApplicationContextProvider into an ApplicationContextWrapper and that wrapper into
 * the Preferences2; calls after that return the cached object unchanged.
 */
package com.caltarex.common.utils;

import androidx.annotation.Keep;

import a2.ApplicationContextWrapper;

import b2.Preferences2;

import i2.ApplicationContextProvider;

import v.Intrinsics;

@Keep
public final class PreferencesSingleton {
    private static final PreferencesSingleton instance = new PreferencesSingleton();

    private static Preferences2 singleton;

    @Keep
    public static final Preferences2 get() {
        // Nothing here resets singleton to null, so construction happens only when the field is
        // still unset.
        if (singleton != null) return singleton;

        ApplicationContextProvider applicationContextProvider = new ApplicationContextProvider();
        Intrinsics.checkNotNullParameter(applicationContextProvider, "applicationContextProvider");
        ApplicationContextWrapper applicationContextWrapper = new ApplicationContextWrapper(applicationContextProvider);
        Preferences2 preferences = new Preferences2(applicationContextWrapper);
        singleton = preferences;

        return preferences;
    }
}
