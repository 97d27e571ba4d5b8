package com.caltarex.core.country;

import app.core.ArrayFactory;
import app.core.Iy;

public enum CountryInfoSource {
    SIM,
    IP,
    DEVICE_LOCALE;

    /**
     * Built once from values(), so entries keep their declaration order.
     */
    private static final Iy $ENTRIES = ArrayFactory.asEntries(values());

    public static Iy getEntries() {
        return $ENTRIES;
    }
}
