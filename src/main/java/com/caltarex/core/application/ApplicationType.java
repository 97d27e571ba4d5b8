/*
 * Lists two application kinds with fixed values. Each pairs an application name used in the user
 * agent with an OS code string for the backend. getEntries returns the entries list, built once
 * from values() when the enum loads.
 */
package com.caltarex.core.application;

import kotlin.enums.EnumEntries;
import app.core.ResultKt;

public enum ApplicationType {
    BROWSER("AlohaBrowser", "android"),
    VPN("AlohaVPN", "androidvpn");

    private static final EnumEntries $ENTRIES = ResultKt.enumEntries(values());
    private final String applicationNameForUserAgent;
    private final String backendOsCode;

    ApplicationType(String applicationNameForUserAgent, String backendOsCode) {
        this.applicationNameForUserAgent = applicationNameForUserAgent;
        this.backendOsCode = backendOsCode;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getApplicationNameForUserAgent() {
        return this.applicationNameForUserAgent;
    }

    public final String getBackendOsCode() {
        return this.backendOsCode;
    }
}
