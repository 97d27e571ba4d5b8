/*
 * Connection kinds, each carrying a reported name. The name does not always match the constant:
 * CELLULAR reports "MOBILE" and NONE reports "UNKNOWN", while WIFI reports "WIFI".
 */
package com.caltarex.core.network;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum InternetConnectionType {
    WIFI("WIFI"),
    CELLULAR("MOBILE"),
    NONE("UNKNOWN");

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());
    private final String connectionTypeName;

    InternetConnectionType(String connectionTypeName) {
        this.connectionTypeName = connectionTypeName;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getConnectionTypeName() {
        return this.connectionTypeName;
    }
}
