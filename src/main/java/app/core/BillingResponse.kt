package app.core

/** The billing result of a call: the library's public BillingResult. */
typealias BillingResponse = com.android.billingclient.api.BillingResult
