/*
 * Serializable popunder cooldown in minutes, five when the key is absent.
 */
package com.caltarex.browser.core.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
class PopundersConfig(
  @SerialName("popundersCooldownPeriodMinutes")
  val popundersCooldownPeriodMinutes: Int = 5
)
