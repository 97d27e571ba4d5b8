/*
 * Wraps a single WebView that starts loading the url at construction. Each finished load reports
 * the url to the page-loaded and url-changed callbacks. A failed main-frame load replaces the
 * content with a small HTML page built from the matching WebViewError texts. The back and close
 * callbacks are only kept as public properties.
 */
package com.caltarex.modal

import android.content.Context
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.caltarex.vpn.util.WebViewError

/**
 * The in-app web page: a WebView that loads the url and shows the WebViewError texts when the page
 * fails to load.
 */
class WebPageModal(
    context: Context,
    url: String,
    val onBack: (() -> Any?)?,
    private val onPageLoaded: ((Any?) -> Any?)?,
    val onClose: (() -> Any?)?,
    private val onUrlChanged: ((Any?) -> Any?)?,
) : ModalWindow {
    private val view = WebView(context)

    init {
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                onPageLoaded?.invoke(url)
                onUrlChanged?.invoke(url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failures of images, scripts and other subresources are ignored; only a failed
                // main document shows the error page.
                if (request.isForMainFrame) {
                    showError(error.errorCode)
                }
            }
        }
        view.loadUrl(url)
    }

    private fun showError(errorCode: Int) {
        // A code that no entry lists falls back to ERROR_UNKNOWN.
        val error = WebViewError.values().firstOrNull { it.errorCode == errorCode } ?: WebViewError.ERROR_UNKNOWN
        // -1 means the entry has no string resource, so that part of the page stays empty.
        val title = if (error.title != -1) view.context.getString(error.title) else ""
        val description = if (error.description != -1) view.context.getString(error.description) else ""
        view.loadDataWithBaseURL(null, "<html><body><h3>$title</h3><p>$description</p></body></html>", "text/html", "utf-8", null)
    }

    override fun getWebView(): WebView = view

    /**
     * Loading is stopped first, and the WebView must not be used after destroy.
     */
    override fun destroy() {
        view.stopLoading()
        view.destroy()
    }

    /** Builds the page; registered in Koin as the ModalWindow.ModalWindowFactory. */
    class Factory : ModalWindow.ModalWindowFactory {
        /**
         * The arguments map in order: firstAction to onBack, firstCallback to onPageLoaded,
         * secondAction to onClose and secondCallback to onUrlChanged.
         */
        @Suppress("UNCHECKED_CAST")
        override fun create(
            context: Context,
            url: String,
            firstAction: Function0<*>?,
            firstCallback: Function1<*, *>?,
            secondAction: Function0<*>?,
            secondCallback: Function1<*, *>?,
        ): ModalWindow = WebPageModal(
            context,
            url,
            firstAction as (() -> Any?)?,
            firstCallback as ((Any?) -> Any?)?,
            secondAction as (() -> Any?)?,
            secondCallback as ((Any?) -> Any?)?,
        )
    }
}
