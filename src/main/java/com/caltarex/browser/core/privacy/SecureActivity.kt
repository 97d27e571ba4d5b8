package com.caltarex.browser.core.privacy

/** An activity told when a secure-screen event arrives. */
interface SecureActivity {
    fun onSecureEvent()
}
