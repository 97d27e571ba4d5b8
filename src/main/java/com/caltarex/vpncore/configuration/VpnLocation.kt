/*
 * Describes one serializable VPN location with its priority, premium flag and server
 * configurations, and derives a display title from its id.
 */
package com.caltarex.vpncore.configuration

import com.caltarex.resources.R
import kotlinx.serialization.Serializable
import app.core.CommonHelpers
import app.core.LocaleFactory

@Serializable
data class VpnLocation(
    val id: String,
    val priority: Int,
    val isPremium: Boolean,
    val configurations: List<VpnServerConnectConfiguration>
) {
    val title: String
        get() {
            // Special ids map to fixed string resources or literal names; any other id is used as
            // a region code to look up a country name.
            return when (id) {
                "fastest_server" -> CommonHelpers.getString(R.string.vpn_country_fastest_server, "getString(...)")
                "fastest_premium_server" -> CommonHelpers.getString(R.string.vpn_country_fastest_premium_server, "getString(...)")
                "Video Streaming" -> CommonHelpers.getString(R.string.vpn_location_video_streaming, "getString(...)")
                "traffic_mask" -> "TrafficMask"
                "TOR" -> "Darkweb"
                else -> {
                    // Fall back to the id when the locale has no usable country name for it
                    val displayCountry = LocaleFactory.create("", id).displayCountry
                    // If the looked-up name is empty or matches the id ignoring case, the id
                    // itself is returned as the title.
                    displayCountry.takeIf { !it.equals(id, ignoreCase = true) && it.isNotEmpty() } ?: id
                }
            }
        }
}
