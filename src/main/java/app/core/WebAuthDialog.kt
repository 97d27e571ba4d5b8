package app.core

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Opens a provider's OAuth dialog page in the web page host (BillingController kind 1) and hands
 * the page events to the caller: [onPageFinished] once a page has loaded, [onUrlChanged] for every
 * URL the page goes to (true = handled there, e.g. the redirect with the token; the WebView does not
 * load it), [onUrlLoading] for the other URLs (true = not loaded in the WebView), [onClose] when the
 * main page fails to load.
 */
class WebAuthDialog {
    fun open(
        context: Context,
        url: String,
        onPageFinished: () -> Any?,
        onUrlLoading: (String) -> Any?,
        onClose: () -> Any?,
        onUrlChanged: (String) -> Any?,
    ): BillingController {
        val listener = AuthPageListener(onUrlLoading, onUrlChanged)
        val controller = BillingController(context, url, AuthPageCallback(onPageFinished), listener, AuthPageCallback(onClose))
        (controller.purchasesFlow as WebView).webViewClient = AuthWebViewClient(listener, onPageFinished, onClose)
        return controller
    }
}

/** A page event of the OAuth dialog, for the web page host. */
class AuthPageCallback(val callback: () -> Any?) : PageCallback

/** The URL handlers of the OAuth dialog, for the web page host. */
class AuthPageListener(
    private val onUrlLoading: (String) -> Any?,
    private val onUrlChanged: (String) -> Any?,
) : PageListener {
    fun onUrl(url: String): Boolean = onUrlChanged(url) == true || onUrlLoading(url) == true
}

/** Hands the OAuth dialog's navigation to the listener and callbacks. */
class AuthWebViewClient(
    private val listener: AuthPageListener,
    private val onPageFinished: () -> Any?,
    private val onClose: () -> Any?,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        listener.onUrl(request.url.toString())

    override fun onPageFinished(view: WebView, url: String) {
        onPageFinished()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) {
            onClose()
        }
    }
}
