/*
 * Light or dark status bar appearance. The entries are built once from values() and returned by
 * getEntries.
 */
package com.caltarex.core.extensions;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum StatusBarAppearance {
    LIGHT,
    DARK;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
