/*
 * Serializable config flag whose missing isOnByDefault field decodes to true.
 */
package com.caltarex.browser.core.config.feature

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TrafficMaskFeature(
    val isOnByDefault: Boolean = true
)
