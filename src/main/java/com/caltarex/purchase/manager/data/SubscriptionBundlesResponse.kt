/*
 * Holds subscription bundles parsed from the JSON "offers" array, empty if absent, and copies each
 * bundle's type and priority onto every item it contains.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SubscriptionBundlesResponse(
    @SerialName("offers")
    val subscriptionBundles: List<SubscriptionBundle> = emptyList()
) {
    fun invalidateBundleItemsType() {
        subscriptionBundles.forEach { bundle ->
            bundle.premiumBundleItems.forEach { item ->
                val bundleBundleType = SubscriptionBundleType.entries.first { it == bundle.type }
                val type = bundleBundleType
                item.bundleItemType = type
                item.priority = bundle.priority
            }
        }
    }
}
