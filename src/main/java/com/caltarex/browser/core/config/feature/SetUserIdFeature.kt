/*
 * Serializable config flag; a missing isEnabled field decodes to false, so it stays disabled.
 */
package com.caltarex.browser.core.config.feature

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SetUserIdFeature(val isEnabled: Boolean = false)
