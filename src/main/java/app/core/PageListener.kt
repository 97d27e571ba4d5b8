package app.core

/** Listener of the web page host (BillingController kind 1). */
interface PageListener
