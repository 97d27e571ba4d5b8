package app.core

import android.util.Log

/** Debug trace of the proxy service's steps. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
