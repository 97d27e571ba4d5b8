package app.core

/** The service the web page host (BillingController kind 1) is registered with. */
class WebHostService
