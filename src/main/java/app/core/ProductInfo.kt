/*
 * Parses a product-details JSON string once and reads id, type and title eagerly. trialDays and
 * offers are recomputed from the stored JSONObject on every access. trialDays looks only at the
 * first pricing phase of the first offer, while offers takes the last pricing phase of every offer
 * as its base price.
 */
package app.core

import org.json.JSONObject

/** Product details as the billing service answers them (JSON). */
class ProductInfo(json: String) {
    val json: JSONObject = JSONObject(json)
    /**
     * optString gives an empty string for a missing key, so absent fields never throw.
     */
    val productId: String = this.json.optString("productId")
    val productType: String = this.json.optString("type")
    val title: String = this.json.optString("title")

    /** Days of the free first phase of the first offer (0 when it has none), e.g. P7D gives 7. */
    val trialDays: Int
        get() {
            val phase = json.optJSONArray("subscriptionOfferDetails")?.optJSONObject(0)
                ?.optJSONArray("pricingPhases")?.optJSONObject(0) ?: return 0
            // A first phase with a nonzero price is a paid introductory phase, not a trial, so it
            // counts as 0 days.
            if (phase.optLong("priceAmountMicros") != 0L) return 0
            // Only whole-day or whole-week periods count, and P1M or P1W3D gives 0. For example,
            // P2W matches count 2 and unit W, giving 2 * 7 = 14.
            val match = Regex("^P(\\d+)([DW])$").find(phase.optString("billingPeriod")) ?: return 0
            val count = match.groupValues[1].toInt()
            return if (match.groupValues[2] == "W") count * 7 else count
        }

    /** The base price (last pricing phase) of each subscription offer. */
    class Offer(val basePlanId: String, val offerToken: String, val formattedPrice: String, val priceMicros: Long, val currency: String, val billingPeriod: String)

    val offers: List<Offer>
        get() {
            val array = json.optJSONArray("subscriptionOfferDetails") ?: return emptyList()
            val out = ArrayList<Offer>()
            for (i in 0 until array.length()) {
                // Entries that are not objects, or that lack pricing phases, are skipped. An empty
                // phases array asks for index -1, which optJSONObject answers with null, so that
                // offer is skipped too.
                val offer = array.optJSONObject(i) ?: continue
                val phases = offer.optJSONArray("pricingPhases") ?: continue
                val phase = phases.optJSONObject(phases.length() - 1) ?: continue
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
