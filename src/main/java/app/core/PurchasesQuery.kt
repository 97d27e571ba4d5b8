package app.core

/** The restore path's name for the same owned-purchases query (BillingController calls both). */
typealias PurchasesQuery = ActivePurchasesQuery
