/*
 * Serializable subscription button with snake_case JSON keys and no defaults, so every key is
 * required.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.LayoutType

@Keep
@Serializable
data class SubscriptionButtonModel(
    @SerialName("bundle_id") val bundleId: String,
    val divider: Int,
    @SerialName("layout_type") val layoutType: String,
    @SerialName("first_line") val firstLine: String,
    @SerialName("second_line") val secondLine: String
) {
    /**
     * Only the exact "double" gives DOUBLE; "Double" or "" gives SINGLE.
     */
    private fun getLayoutTypeFromString(layoutType: String) = when(layoutType) {
        "double" -> LayoutType.DOUBLE
        else -> LayoutType.SINGLE
    }

    /**
     * Recomputed from layoutType on each read.
     */
    @Suppress("unused")
    val isSingleLine: Boolean
        get() = getLayoutTypeFromString(layoutType) == LayoutType.SINGLE
}
