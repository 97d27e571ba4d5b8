/*
 * Serializable config flag whose missing isEnabled field decodes to false, leaving it off.
 */
package com.caltarex.browser.core.config.feature

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MediaToolbarFeature(
    val isEnabled: Boolean = false,
)
