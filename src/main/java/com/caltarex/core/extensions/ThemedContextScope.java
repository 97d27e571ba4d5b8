/*
 * Chooses which themed context a caller must supply, application or browser.
 * NavigationBarAppearance passes it when it resolves colours.
 */
package com.caltarex.core.extensions;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum ThemedContextScope {
    APPLICATION,
    BROWSER;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
