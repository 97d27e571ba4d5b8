package app.core

import android.util.Log

/** The app's log: writes a message at its priority. */
open class Logger {
    open fun log(message: LogMessage) {
        Log.println(message.priority, "VpnApp", message.text + (message.error?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }
}
