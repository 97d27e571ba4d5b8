package app.core

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The web page host's WebViewClient: navigations go to the controller's listener, finished
 * pages to its first callback, load failures of the main page to its second.
 */
class PageWebViewClient(val controller: BillingController, val view: WebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        (controller.logger as PageListener).onUrl(request.url.toString())

    override fun onPageFinished(view: WebView, url: String?) {
        (controller.premiumPreferences as PageCallback).onPage(url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            (controller.billingClient as PageCallback).onPage(request.url.toString())
        }
    }
}
