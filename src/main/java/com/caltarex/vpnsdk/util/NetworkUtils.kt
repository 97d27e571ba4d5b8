/*
 * Answers whether the device has a connected active network. The companion check works on any
 * context. The instance property keeps only a weak reference to the application.
 */
package com.caltarex.vpnsdk.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import java.lang.ref.WeakReference

internal class NetworkUtils(application: Application) {
    companion object {
        fun isConnected(context: Context?): Boolean {
            val connectivityManager =
                try {
                    // A null context, a missing service or a throwing lookup all count as not
                    // connected.
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
                } catch (e: Exception) {
                    return false
                }
            return try {
                connectivityManager?.activeNetworkInfo?.isConnected ?: false
            } catch (e: Exception) {
                // If reading the active network throws, the device is reported as connected.
                true
            }
        }
    }

    private val applicationRef = WeakReference(application)

    val isNetworkConnected: Boolean
        get() {
            // Once the application has been collected, the answer is always false.
            val application = applicationRef.get() ?: return false
            return isConnected(application)
        }
}
