package com.caltarex.purchase.manager.data

/** Billing period of a subscription plan. */
enum class SubscriptionType {
    MONTHLY,
    ANNUAL,
}
