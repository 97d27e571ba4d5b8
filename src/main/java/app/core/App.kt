package app.core

import android.content.Context

/**
 * The application-context holder under the name analytics reads; the Application sets
 * [context] first, beside AppContext.
 */
object App {
    @JvmField
    var context: Context? = null

    @JvmStatic
    fun getContext(): Context = AppContext.requireContext()
}
