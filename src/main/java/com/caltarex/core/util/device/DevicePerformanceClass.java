/*
 * Ranks devices as low, average or high performance and turns each rank into an analytics value.
 * getAnalyticsValue switches on the ordinal: LOW and AVERAGE produce NumericAnalyticsValue, HIGH
 * produces UrlEncoder.
 */
package com.caltarex.core.util.device;

import androidx.annotation.Keep;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;

import app.core.AnalyticsValue;
import app.core.NumericAnalyticsValue;
import app.core.RuntimeHelpers;
import app.core.UrlEncoder;

@Keep
public enum DevicePerformanceClass {
    LOW,
    AVERAGE,
    HIGH;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Worked mapping: LOW gives NumericAnalyticsValue(10), AVERAGE gives NumericAnalyticsValue(9),
     * and HIGH gives UrlEncoder(10). The throwing branch cannot be reached, because only ordinals
     * 0 to 2 exist.
     */
    public final AnalyticsValue getAnalyticsValue() {
        int ordinal = ordinal();
        if (ordinal == 0) {
            return new NumericAnalyticsValue(10);
        } else if (ordinal == 1) {
            return new NumericAnalyticsValue(9);
        } else if (ordinal == 2) {
            return new UrlEncoder(10);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
