package app.core

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.Job

/**
 * Stand-in for the shadowsocks library's service interface as CoreHelpers calls it
 * (BaseService.Interface with its Data, renamed): the service's state and runners, its binder, the
 * close receiver and the process pool.
 */
interface ProxyServiceInterface {
    fun serviceData(): Data

    fun createNotification(profileName: String): Notification

    fun startRunner()

    fun stopRunner(message: String?, restart: Boolean)

    fun getTag(): String

    class Data(service: ProxyServiceInterface) {
        var state = ServiceState.Stopped
        var processPool: ProcessPool? = null
        var proxy: ProxyInstance? = null
        var udpFallback: ProxyInstance? = null
        var notification: Notification? = null
        var connectingJob: Job? = null
        var closeReceiverRegistered = false
        val binder = ServiceBinder()
        val closeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                service.stopRunner(null, intent.action == "com.github.shadowsocks.RELOAD")
            }
        }

        fun changeState(s: ServiceState, msg: String?) {
            state = s
            binder.stateChanged(s, msg)
        }
    }
}
