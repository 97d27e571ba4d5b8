/*
 * Holds a deserialized subscription bundle with its premium and premium-plus item lists, and
 * builds a copy in which every button's bundle ID has "com.caltarex.browser" rewritten to
 * "com.aloha.browser"; the receiver itself is never modified.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SubscriptionBundle(
    val type: SubscriptionBundleType,
    val priority: Int,
    @SerialName("items")
    val premiumBundleItems: List<SubscriptionBundleItem>,
    @SerialName("premiumPlusItems")
    val premiumPlusBundleItems: List<SubscriptionBundleItem>,
) {
    /**
     * Every occurrence is replaced. For example, "com.caltarex.browser.premium" becomes
     * "com.aloha.browser.premium".
     */
    private fun transformBundleIdForAlohaTurbo(subscriptionBundleItem: SubscriptionBundleItem): SubscriptionBundleItem {
        // copy() carries over only primary-constructor properties, so the also block reassigns
        // bundleItemType and priority from the source item to keep them on the copy even if they
        // are declared in the class body.
        return subscriptionBundleItem.copy(
            subscriptionButtonModels = subscriptionBundleItem.subscriptionButtonModels.map { subscriptionButtonModel ->
                subscriptionButtonModel.copy(bundleId = subscriptionButtonModel.bundleId.replace("com.caltarex.browser", "com.aloha.browser"))
            }
        ).also { transformedSubscriptionBundleItem ->
            transformedSubscriptionBundleItem.bundleItemType = subscriptionBundleItem.bundleItemType
            transformedSubscriptionBundleItem.priority = subscriptionBundleItem.priority
        }
    }

    /**
     * Both lists are mapped item by item, while the bundle's type and priority keep their values.
     */
    fun transformForAlohaTurbo(): SubscriptionBundle {
        return copy(
            premiumBundleItems = premiumBundleItems.map(::transformBundleIdForAlohaTurbo),
            premiumPlusBundleItems = premiumPlusBundleItems.map(::transformBundleIdForAlohaTurbo)
        )
    }
}
