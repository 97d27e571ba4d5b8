package app.core

/**
 * The type under which NetworkMonitor is registered (DispatchLambda case 0); ProfileManager syncs
 * purchases through it.
 */
interface AccountStore {
    /**
     * Hands a purchase on for syncing with the user's profile. The purchase itself is reported by
     * the billing flow, so there is nothing more to send here.
     */
    suspend fun syncPurchase(productId: String, purchaseReceipt: String) = Unit
}
