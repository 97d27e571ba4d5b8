package com.caltarex.purchases.core.data

/** Play product type of a completed purchase ("subs" / "inapp"). */
enum class CompletedPurchaseType {
    SUBSCRIPTION,
    INAPP,
}
