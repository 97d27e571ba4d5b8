/*
 * Handles connectivity broadcasts by reading whether the active network is connected. It publishes
 * the result through a shared LiveData, but only when it differs from the last value posted.
 */
package com.caltarex.shadowsocks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData

class NetworkReceiver
    : BroadcastReceiver() {

    companion object {
        val networkChangeObservers = MutableLiveData<Boolean>()
        /**
         * Shared by every receiver instance. It starts as null, so the first result is always
         * posted.
         */
        private var lastPostedState: Boolean? = null
        private const val NETWORK_BROADCAST_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val connectivityManager = try {
            context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        } catch (ignored: Exception) {
            // A ConnectivityManager that is missing or cannot be read becomes null, which leaves
            // isConnected false below.
            null
        }
        var isConnected = false
        try {
            isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
        } catch (ignored: Exception) {
            // Assume a connection when the network state cannot be read
            isConnected = true
        }
        // Locking on the LiveData makes the check and update of lastPostedState atomic across
        // concurrent broadcasts.
        synchronized(networkChangeObservers) {
            if (lastPostedState != isConnected) {
                lastPostedState = isConnected
                networkChangeObservers.postValue(isConnected)
            }
        }
    }
}
