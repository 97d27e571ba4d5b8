/*
 * Serializable search settings for trending-search cache lifetime and default engine, each falling
 * back to its companion constant when the key is absent.
 */
package com.caltarex.browser.core.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
class SearchSettingsConfig {

  @SerialName("trending_searches_cache_life_time_minutes")
  val trendingSearchesCacheLifeTimeMinutes: Long = DEFAULT_SEARCH_RESULTS_CACHE_LIFE_TIME_MINUTES

  @SerialName("default_search_engine")
  val defaultSearchEngine: String? = DEFAULT_SEARCH_ENGINE

  companion object {
    private const val DEFAULT_SEARCH_ENGINE = "google"
    private const val DEFAULT_SEARCH_RESULTS_CACHE_LIFE_TIME_MINUTES = 30L
  }
}
