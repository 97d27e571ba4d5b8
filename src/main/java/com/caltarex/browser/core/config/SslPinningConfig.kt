/*
 * Serializable pinning switch, off by default, with an initially empty issuer list.
 */
package com.caltarex.browser.core.config

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
class SslPinningConfig {

  @SerialName("enabled")
  var isEnabled: Boolean = false
    private set

  val issuers: List<String> = emptyList()
}
