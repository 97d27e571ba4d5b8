package com.caltarex.purchases.core.data

/** Purchase state as Play billing reports it; history records carry no state. */
enum class CompletedPurchaseState {
    UNSPECIFIED_STATE,
    PURCHASED,
    PENDING,
}
