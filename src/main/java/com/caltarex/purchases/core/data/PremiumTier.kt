package com.caltarex.purchases.core.data

/** Premium tier the purchase gives. */
enum class PremiumTier {
    PREMIUM,
}
