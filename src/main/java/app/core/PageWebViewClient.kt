package app.core

import android.webkit.WebView
import android.webkit.WebViewClient

/** The web page host's WebViewClient. */
class PageWebViewClient(val controller: BillingController, val view: WebView) : WebViewClient()
