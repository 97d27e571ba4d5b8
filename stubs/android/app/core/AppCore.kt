package app.core

import android.content.Context
import com.github.shadowsocks.database.Profile

/**
 * Stand-in for the shadowsocks library's Core (renamed) as the app calls it: the application
 * context, its device-protected storage and the profile the service runs.
 */
object AppCore {
    @JvmField
    val TAG = "AppCore"

    @JvmStatic
    var currentProfile: Profile = Profile()

    @JvmStatic
    fun app(): Context = AppContext.get()

    @JvmStatic
    fun deviceStorage(): Context = app().createDeviceProtectedStorageContext()
}
