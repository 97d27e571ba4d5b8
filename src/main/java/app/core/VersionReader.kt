package app.core

import android.os.Build

/** Reads the device's build id. */
class VersionReader {
    fun read(): String = Build.ID
}
