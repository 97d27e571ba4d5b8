package app.core

/** Callback of the web page host (BillingController kind 1). */
interface PageCallback
