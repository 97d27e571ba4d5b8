/*
 * Enumerates two partner attribution kinds, INSTALL and PURCHASE, with fixed integer codes 0 and 1
 * that getIntValue returns. getEntries exposes the constants as Kotlin EnumEntries.
 */
package com.caltarex.vpn.attribution;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PartnerAttributionValue {
    INSTALL(0),
    PURCHASE(1);

    /**
     * Built once from values() when the enum class is initialized.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final int intValue;

    PartnerAttributionValue(int intValue) {
        this.intValue = intValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final int getIntValue() {
        return this.intValue;
    }
}
