/*
 * Lists which scroll view edges fade. Each constant holds a top and a bottom strength factor of 1
 * (on) or 0 (off).
 */
package com.caltarex.component.view;

import app.core.EnumEntriesFactory;
import kotlin.enums.EnumEntries;

public enum FadingEdgeStyle {
    TOP_AND_BOTTOM(1, 1),
    TOP_ONLY(1, 0),
    BOTTOM_ONLY(0, 1);
    
    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());
    private final int bottomMultiplier;
    private final int topMultiplier;

    /**
     * The top factor comes first: TOP_ONLY(1, 0) keeps the top fade and removes the bottom one.
     */
    FadingEdgeStyle(int i, int i2) {
        this.topMultiplier = i;
        this.bottomMultiplier = i2;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final int getBottomMultiplier() {
        return this.bottomMultiplier;
    }

    public final int getTopMultiplier() {
        return this.topMultiplier;
    }
}
