package app.core

import android.content.Context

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
        return BillingController(context, url, AuthPageCallback(onPageFinished), listener, AuthPageCallback(onClose))
    }
}

/** A page event of the OAuth dialog, for the web page host. */
class AuthPageCallback(val callback: () -> Any?) : PageCallback {
    override fun onPage(url: String?) {
        callback()
    }
}

/** The URL handlers of the OAuth dialog, for the web page host. */
class AuthPageListener(
    private val onUrlLoading: (String) -> Any?,
    private val onUrlChanged: (String) -> Any?,
) : PageListener {
    override fun onUrl(url: String): Boolean = onUrlChanged(url) == true || onUrlLoading(url) == true
}
