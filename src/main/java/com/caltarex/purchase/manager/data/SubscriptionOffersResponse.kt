/*
 * Holds the decoded "offers" list, which is empty when the key is absent, and can copy each
 * offer's type and priority onto its items.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SubscriptionOffersResponse(
    @SerialName("offers") val subscriptionOffers: List<SubscriptionOffer> = listOf(),
) {
    /**
     * Overwrites the item fields in place on the existing objects.
     */
    fun invalidateOfferItemsType() {
        subscriptionOffers.forEach { offer ->
            offer.offerItems.forEach { offerItem ->
                offerItem.offerItemType = offer.type
                offerItem.priority = offer. priority
            }
        }
    }
}
