/*
 * Tells padding apart from margin as the kind of space. getEntries returns the entries cached at
 * class initialisation.
 */
package com.caltarex.core.extensions;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum SpaceType {
    PADDING,
    MARGIN;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
