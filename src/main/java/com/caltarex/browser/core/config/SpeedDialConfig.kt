/*
 * Serializable news cache lifetime in minutes, ten when the key is absent.
 */
package com.caltarex.browser.core.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SpeedDialConfig {

  @SerialName("news_cache_life_time_minutes")
  val newsCacheLifetimeMinutes: Long = 10
}
