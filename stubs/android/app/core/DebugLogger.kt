package app.core

import android.util.Log

/**
 * Stand-in for the shadowsocks library's debug log sink (renamed): writes the line to the Android
 * log.
 */
object DebugLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLogger", message)
    }
}
