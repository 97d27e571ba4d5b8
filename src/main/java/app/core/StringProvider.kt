package app.core

import androidx.annotation.StringRes

/** Strings of the app's resources, read through the application context. */
object StringProvider {
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContext.requireContext().getString(id)
}
