/*
 * Turns a Google Play billing purchase into the app's purchase model. The extension maps Play's
 * purchase state onto CompletedPurchaseState, takes the first product ID as the sku, and passes
 * the Play purchase with 0 to RecordLambda as the handle.
 */
package app.core

import com.android.billingclient.api.Purchase
import com.caltarex.purchases.core.data.CompletedPurchaseState
import com.caltarex.purchases.core.data.CompletedPurchaseType

/** A purchase the billing service reported, with the Play purchase as its handle. */
class CompletedPurchase(
    @JvmField val type: CompletedPurchaseType,
    @JvmField val handle: RecordLambda,
    @JvmField val state: CompletedPurchaseState,
    @JvmField val sku: String,
    @JvmField val purchaseToken: String,
    @JvmField val purchaseTime: Long,
    @JvmField val orderId: String?,
) {
    /**
     * The same value as sku, under the name other purchase types use.
     */
    val productId: String get() = sku

    /**
     * Uses the order ID when Play supplies one, otherwise the purchase token.
     */
    override fun toString(): String = orderId ?: purchaseToken
}

/** Reads a Play purchase; purchase state 1 is purchased, 2 pending. */
fun Purchase.toCompletedPurchase(type: CompletedPurchaseType): CompletedPurchase {
    // Every other state, including Play's unspecified state, becomes UNSPECIFIED_STATE.
    val state = when (purchaseState) {
        Purchase.PurchaseState.PURCHASED -> CompletedPurchaseState.PURCHASED
        Purchase.PurchaseState.PENDING -> CompletedPurchaseState.PENDING
        else -> CompletedPurchaseState.UNSPECIFIED_STATE
    }
    // Only the first product is kept, so a multi-product purchase drops the rest; with no products
    // the sku is empty.
    return CompletedPurchase(type, RecordLambda(this, 0), state, products.firstOrNull() ?: "", purchaseToken, purchaseTime, orderId)
}
