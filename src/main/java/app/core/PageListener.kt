package app.core

/**
 * Listener of the web page host (BillingController kind 1): hears each URL the page navigates
 * to; true when it handled the URL (the page does not load it).
 */
interface PageListener {
    fun onUrl(url: String): Boolean
}
