/*
 * Whether encryption is enabled or disabled for preferences. The entries are cached in a static
 * field and returned by getEntries.
 */
package com.caltarex.core.preferences;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum Preferences$EncryptionMode {
    ENCRYPTION_DISABLED,
    ENCRYPTION_ENABLED;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
