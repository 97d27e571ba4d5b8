package app.core

import android.webkit.WebChromeClient

/** The web page host's WebChromeClient. */
class PageChromeClient(val controller: BillingController) : WebChromeClient()
