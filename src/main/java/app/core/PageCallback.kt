package app.core

/**
 * Callback of the web page host (BillingController kind 1): the first one hears each finished
 * page, the second a page that failed to load.
 */
interface PageCallback {
    fun onPage(url: String?)
}
