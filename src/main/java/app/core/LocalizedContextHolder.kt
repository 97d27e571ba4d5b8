/*
 * Exposes AppContext.requireContext() as a static property, evaluated again on every read.
 */
package app.core

import android.content.Context

object LocalizedContextHolder {
    @JvmStatic
    val context: Context
        get() = AppContext.requireContext()
}
