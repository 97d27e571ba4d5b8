package com.caltarex.vpncore.reconnect

import android.content.Context
import androidx.work.WorkManager

class VpnReconnectionWorkManager(applicationContext: Context) {

    companion object {
        private const val WORK_TAG = "vpn_reconnection_work"
    }

    /**
     * The WorkManager instance is fetched once, at construction; the disconnect handler enqueues
     * the reconnection work on it.
     */
    val workManager = WorkManager.getInstance(applicationContext)

}
