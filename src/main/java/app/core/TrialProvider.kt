package app.core

import java.util.concurrent.ConcurrentHashMap

/** Free-trial length per product, as the product details give it (0 when the plan has none). */
class TrialProvider {
    fun getTrialDuration(productId: String): Int = trialDays[productId] ?: 0

    companion object {
        /** Filled when product details are mapped. */
        @JvmField val trialDays = ConcurrentHashMap<String, Int>()
    }
}
