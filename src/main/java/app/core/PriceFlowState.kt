package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The paywall's price output, by kind: 1 the price text from the combined [selected price,
 * product details, state] (the selected price, else the first product's), null while there is none.
 */
class PriceFlowState(
    @JvmField val source: Flow<Any?>,
    @JvmField val kind: Int,
) : Flow<Any?> by source.map({ value ->
    val values = value as? List<*>
    values?.get(0) ?: (values?.get(1) as? List<*>)?.firstOrNull()?.let { (it as SubscriptionProduct).formattedPrice }
})
