package app.core

import android.app.Application

/** The application the shadowsocks provider starts and stops its service through. */
object VpnCore {
    lateinit var app: Application
    var activityClass: Class<*>? = null

    fun init(application: Application, activityClass: Class<*>) {
        app = application
        this.activityClass = activityClass
    }
}
