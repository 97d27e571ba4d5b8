package app.core

/** The billing client as the purchase history query names it: the same connection. */
typealias PlayBillingClient = BillingConnection
