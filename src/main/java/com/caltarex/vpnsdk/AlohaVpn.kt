/*
 * Gives the whole process one facade over a single VpnManager. init, connect, disconnect and
 * destroy pass straight through to it. state, error, the server list and the selected server are
 * read-only LiveData views of the manager's holders. changeServer saves the chosen server ID and
 * publishes the server; if the VPN is not disconnected, it also flags a reconnect and disconnects.
 * Without prior initialization it posts an SDK error instead.
 */
package com.caltarex.vpnsdk

import android.app.Application

import androidx.annotation.Keep
import androidx.lifecycle.LiveData

import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpnsdk.data.VpnError
import com.caltarex.vpnsdk.data.VpnServer
import com.caltarex.vpnsdk.data.VpnState
import com.caltarex.vpnsdk.util.log
import com.caltarex.vpnsdk.util.networkState

import e.h_2

import java.lang.ref.WeakReference

@Keep
object AlohaVpn {

    /**
     * Created once when the object is first used, so every call shares this manager.
     */
    private val vpnManager = VpnManager()
    var enableLogs: Boolean = false

    fun init(application: Application, notificationContentActivityClassName: String) {
        vpnManager.init(application, notificationContentActivityClassName)
    }

    fun connect(activity: h_2) {
        vpnManager.connect(activity)
    }

    fun disconnect() {
        vpnManager.disconnect()
    }

    val state: LiveData<VpnState>
        get() = vpnManager.stateLiveData

    val error: LiveData<VpnError?>
        get() = vpnManager.errorLiveData

    fun onVpnErrorHandled() {
        vpnManager.errorLiveData.j(null)
    }

    val serversList: LiveData<List<VpnServer>>
        get() = vpnManager.vpnConfigurationManager.serversLiveData

    val selectedServer: LiveData<VpnServer?>
        get() = vpnManager.vpnConfigurationManager.currentServerLiveData

    fun changeServer(activity: h_2, vpnServer: VpnServer) {
        log("Change server to $vpnServer")
        if (vpnManager.isInitialized() && vpnManager.vpnProvider != null) {
            val vpnConfigurationManager = vpnManager.vpnConfigurationManager
            vpnConfigurationManager.preferences.put("current_server_id", vpnServer.id)
            vpnConfigurationManager.currentServerLiveData.k(vpnServer)
            val state = vpnManager.stateLiveData.d()
            // A null state counts as DISCONNECTED, so before any state is published the choice is
            // only saved.
            if ((state ?: VpnState.DISCONNECTED) != VpnState.DISCONNECTED) {
                // Held through a WeakReference so the activity can still be garbage-collected.
                vpnManager.activityReference = WeakReference(activity)
                vpnManager.reconnectRequested = true
                vpnManager.disconnect()
            }
        } else {
            vpnManager.postError(VpnClientError.SDK_ERROR, "You must initialize AlohaVpn before calling disconnect()")
        }
    }

    fun destroy() {
        log("destroy")
        networkState.i(vpnManager.networkObserver)
        // runCatching absorbs the exception unregisterReceiver throws when the receiver is not
        // registered.
        runCatching {
            vpnManager.applicationReference?.get()?.unregisterReceiver(vpnManager.receiver)
        }
        vpnManager.activityReference?.clear()
        vpnManager.vpnProvider?.destroy()
    }
}
