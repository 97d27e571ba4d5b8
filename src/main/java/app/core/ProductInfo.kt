package app.core

import org.json.JSONObject

/** Product details as the billing service answers them (JSON). */
class ProductInfo(json: String) {
    val json: JSONObject = JSONObject(json)
    val productId: String = this.json.optString("productId")
    val productType: String = this.json.optString("type")
    val title: String = this.json.optString("title")

    /** The first pricing phase of each subscription offer. */
    class Offer(val basePlanId: String, val offerToken: String, val formattedPrice: String, val priceMicros: Long, val currency: String, val billingPeriod: String)

    val offers: List<Offer>
        get() {
            val array = json.optJSONArray("subscriptionOfferDetails") ?: return emptyList()
            val out = ArrayList<Offer>()
            for (i in 0 until array.length()) {
                val offer = array.optJSONObject(i) ?: continue
                val phase = offer.optJSONArray("pricingPhases")?.optJSONObject(0) ?: continue
                out.add(
                    Offer(
                        offer.optString("basePlanId"),
                        offer.optString("offerIdToken"),
                        phase.optString("formattedPrice"),
                        phase.optLong("priceAmountMicros"),
                        phase.optString("priceCurrencyCode"),
                        phase.optString("billingPeriod"),
                    ),
                )
            }
            return out
        }
}
