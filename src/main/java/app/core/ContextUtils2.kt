/*
 * Context and asset helpers for reading the app configuration, the layout direction, the hosting
 * Activity, asset text and the current process. getAppConfiguration reads the application
 * context's configuration, which isLandscape and isRtl share, while isNightMode reads the
 * receiver's own resources. isMainProcess depends on getCurrentProcessName and also sets the
 * WebView data directory suffix, so calling it has a side effect.
 */
package app.core

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.content.res.AssetManager
import android.content.res.Configuration
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import java.io.IOException

fun getAppConfiguration(ctx: Context): Configuration {
    return ctx.applicationContext.resources.configuration
}

val Context.isNightMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

fun Context.isLandscape(): Boolean {
    return getAppConfiguration(this).orientation == Configuration.ORIENTATION_LANDSCAPE
}

const val INSTALLER_PACKAGE_NAME_GOOGLE_PLAY = "com.android.vending"
private const val INSTALLER_PACKAGE_NAME_UNKNOWN = "sideloaded"

/**
 * True if either the configuration's layout direction or LocaleHelper's current locale is
 * right-to-left, so an RTL locale counts even when the configuration says LTR.
 */
val Context.isRtl: Boolean
    get() =
        getAppConfiguration(this).layoutDirection == View.LAYOUT_DIRECTION_RTL
                || TextUtils.getLayoutDirectionFromLocale(LocaleHelper.currentLocale()) == View.LAYOUT_DIRECTION_RTL

/**
 * Walks the ContextWrapper chain through baseContext until it reaches an Activity, and returns
 * null when the chain ends without one.
 */
fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * Both streams are closed by use. A missing or unreadable asset gives null rather than an
 * exception.
 */
fun AssetManager.readAssetText(name: String): String? =
    try {
        open(name).use { inputStream ->
            inputStream.bufferedReader().use { it.readText() }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }

/**
 * Finds the running process whose pid matches this process and returns its name, or null if no
 * entry matches.
 */
fun Context.getCurrentProcessName() = (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
    .runningAppProcesses
    .firstOrNull { it.pid == Process.myPid() }
    ?.processName

fun Context.isMainProcess(): Boolean {
    // If the process name is unknown, this returns false and sets no WebView suffix.
    val processName = this.getCurrentProcessName() ?: return false
    val isMainProcess = packageName == processName
    // WebView data directories must differ between processes of one app
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isMainProcess) {
        // Android requires this suffix before any WebView is created in the process, so
        // isMainProcess should run early in a secondary process.
        WebView.setDataDirectorySuffix(processName)
    }
    return isMainProcess
}
