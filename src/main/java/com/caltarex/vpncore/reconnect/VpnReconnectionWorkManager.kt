package com.caltarex.vpncore.reconnect

import android.content.Context
import androidx.work.WorkManager

class VpnReconnectionWorkManager(applicationContext: Context) {

    companion object {
        private const val WORK_TAG = "vpn_reconnection_work"
    }

    /**
     * The WorkManager instance is fetched once, at construction.
     */
    private val workManager = WorkManager.getInstance(applicationContext)

}
