/*
 * Serializable reward amount and unit; missing fields decode to 1 and "month".
 */
package com.caltarex.browser.core.config.feature

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ReferralProgramLeadReward(
    val amount: Int = 1,
    val unit: String = "month"
)
