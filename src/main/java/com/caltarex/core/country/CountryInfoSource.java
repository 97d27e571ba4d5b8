/*
 * Names three possible sources for country information and exposes them through one shared entries
 * object.
 */
package com.caltarex.core.country;

import app.core.ArrayFactory;
import kotlin.enums.EnumEntries;

public enum CountryInfoSource {
    SIM,
    IP,
    DEVICE_LOCALE;

    /**
     * Built once, when the class initializes, from values(), so every getEntries call returns this
     * same instance.
     */
    private static final EnumEntries $ENTRIES = ArrayFactory.asEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
