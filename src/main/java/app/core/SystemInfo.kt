package app.core

import android.os.Build

object SystemInfo {
    /** The device's maker and model, e.g. "Google Pixel 7". */
    @JvmStatic
    fun describeDevice(): String = Build.MANUFACTURER + " " + Build.MODEL
}
