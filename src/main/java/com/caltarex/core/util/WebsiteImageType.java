/*
 * Kinds of website image, each with a minimum height in pixels read through getMinHeightPx. The
 * small favicon requires 1, the big favicon 64 and the link preview 128.
 */
package com.caltarex.core.util;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum WebsiteImageType {
    FAV_ICON_SMALL(1),
    FAV_ICON_BIG(64),
    LINK_PREVIEW(128);

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());
    private final int minHeightPx;

    WebsiteImageType(int minHeightPx) {
        this.minHeightPx = minHeightPx;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getMinHeightPx() {
        return this.minHeightPx;
    }
}
