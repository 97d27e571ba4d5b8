/*
 * Serializable config holding one lead reward; if the reward is absent, its own defaults apply.
 */
package com.caltarex.browser.core.config.feature

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReferralProgramFeature(
    val leadReward: ReferralProgramLeadReward = ReferralProgramLeadReward()
)
