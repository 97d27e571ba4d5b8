package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SubscriptionOffer(
    val type: String,
    val priority: Int,
    @SerialName("items") val offerItems: List<SubscriptionOfferItem>
) {
    /**
     * Returns a new offer with each bundle id's "com.caltarex.browser" text replaced by
     * "com.aloha.browser" wherever it occurs. Ids without that text pass through unchanged, and
     * this offer is never modified.
     */
    fun transformForAlohaTurbo() = copy(
        offerItems = offerItems.map { offerItem ->
            offerItem.copy(
                bundles = offerItem.bundles.map { button ->
                    SubscriptionButtonModel(
                        button.bundleId.replace("com.caltarex.browser", "com.aloha.browser"),
                        button.divider,
                        button.layoutType,
                        button.firstLine,
                        button.secondLine
                    )
                }
            ).also {
                // These are not constructor properties, so copy() does not carry them over.
                it.offerItemType = offerItem.offerItemType
                it.priority = offerItem.priority
            }
        }
    )
}
