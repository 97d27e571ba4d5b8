package app.core

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

/** Where the reconnect worker finds the live activity: the one the connection manager holds. */
object FlagCatalog {
    @Suppress("UNCHECKED_CAST")
    val currentActivityReference: WeakReference<AppCompatActivity>?
        get() = VpnHolder.getManager().activityRef as WeakReference<AppCompatActivity>?
}
