package app.core

import com.caltarex.purchases.core.data.CompletedPurchaseState
import com.caltarex.purchases.core.data.CompletedPurchaseType

/** A purchase history record; history carries no purchase state. */
class CompletedPurchaseRecord(
    @JvmField val type: CompletedPurchaseType,
    @JvmField val handle: RecordLambda,
    @JvmField val state: CompletedPurchaseState,
    @JvmField val productId: String,
    @JvmField val purchaseToken: String,
    @JvmField val purchaseTime: Long,
)
