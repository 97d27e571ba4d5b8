/*
 * Exposes the application context as a static property read through AppContext, so reading it
 * throws until the Application has set it.
 */
package app.core

import android.content.Context

object ApplicationContextHolder {
    @JvmStatic
    val context: Context
        get() = AppContext.requireContext()
}
