/*
 * Three device performance tiers, each mapped to an integer analytics value.
 */
package com.caltarex.core.util.device

import androidx.annotation.Keep
import unnamed.AnalyticsValue
import unnamed.IntAnalyticsValue

@Keep
enum class DevicePerformanceClass {
    LOW,
    AVERAGE,
    HIGH;

    /**
     * The codes do not follow declaration order: AVERAGE sends 0, HIGH sends 1, LOW sends 2.
     */
    fun getAnalyticsValue(): AnalyticsValue = when (this) {
        LOW -> IntAnalyticsValue(2)
        AVERAGE -> IntAnalyticsValue(0)
        HIGH -> IntAnalyticsValue(1)
    }
}
