/*
 * Sort direction as a signed multiplier, 1 for ascending and -1 for descending. Multiplying a
 * comparison result by it leaves ASC unchanged and negates it for DESC, so 3 becomes -3.
 */
package com.caltarex.core.util.sort;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum Order {
    ASC(1),
    DESC(-1);

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());
    private final int multiplier;

    Order(int multiplier) {
        this.multiplier = multiplier;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getMultiplier() {
        return this.multiplier;
    }
}
