/*
 * Listens for connectivity broadcasts and copies the current connected state into the shared
 * networkState value.
 */
package com.caltarex.vpnsdk.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

class NetworkReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Meant for registering this receiver for CONNECTIVITY_ACTION.
         */
        val connectivityFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        if (NetworkUtils.isConnected(appContext)) {
            // The value is written only when d() gives a different result, so repeated broadcasts
            // with the same connectivity do not write again.
            if (networkState.d() != true)
                networkState.k(true)

        } else {
            if (networkState.d() != false)
                networkState.k(false)
        }
    }
}
