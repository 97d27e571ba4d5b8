/*
 * A WorkManager job that reconnects the VPN after a disconnect. It first checks that the job
 * carries this process's runtime key. It then waits up to five seconds to build a reconnection
 * runner. If the VPN is still down, it clears the disconnected notification and asks the connector
 * to connect through the current activity.
 */
package com.caltarex.vpncore.reconnect

import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.caltarex.notifications.core.CancelNotificationUsecase
import com.caltarex.notifications.core.NotificationIdFactory
import kotlinx.coroutines.withTimeoutOrNull
import app.core.AccountStore
import app.core.AppContext
import app.core.AppScope
import app.core.FlagCatalog
import app.core.VpnConnectionManager
import app.core.VpnHolder
import app.core.VpnReconnectionRunner
import java.util.UUID

@Suppress("unused")
class VpnReconnectionWorker(
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val WORKER_PARAMETER_RUNTIME_KEY = "runtimeKey"
        private const val INTERNET_CONNECTION_TIMEOUT_MS = 5_000L

        /**
         * A new value is made each time the process loads this class, so work queued with a key
         * from an earlier process never matches it.
         */
        val runtimeKey = UUID.randomUUID().toString()
    }

    private val vpnConnectionManager: VpnConnectionManager = VpnHolder.getManager()
    private val cancelNotificationUsecase: CancelNotificationUsecase = CancelNotificationUsecase(AppContext.context)
    private val flagCatalog = FlagCatalog
    internal val vpnRepository: AccountStore =
        AppScope.current().root.rootScope.get(AccountStore::class, null) as AccountStore

    override suspend fun doWork(): Result {
        // Only the worker scheduled by this process run may reconnect
        if (runtimeKey != inputData.keyValueMap[WORKER_PARAMETER_RUNTIME_KEY] as? String) {
            // A stale job ends as a success, so nothing retries it.
            return Result.success()
        }

        // If creation takes longer than 5000 ms, the timeout gives null and the job fails. A null
        // result from create() ends it the same way.
        val vpnReconnectionRunner = withTimeoutOrNull(INTERNET_CONNECTION_TIMEOUT_MS) {
            VpnReconnectionRunner(worker = this@VpnReconnectionWorker).create()
        } ?: return Result.failure()

        val isVpnConnected = vpnConnectionManager.isVpnConnected()
        if (!isVpnConnected) {
            // Connecting needs an activity, so the job fails when no current one is held.
            val activity: AppCompatActivity = flagCatalog.currentActivityReference?.get() ?: return Result.failure()

            val notificationId = NotificationIdFactory.NotificationType.VPN_DISCONNECTED.getNotificationId(0)
            // Clearing the notification is best effort: any exception is printed, and the
            // reconnect still goes ahead.
            try {
                val notificationManager: NotificationManager? = cancelNotificationUsecase.notificationManager
                notificationManager?.cancel(notificationId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vpnConnectionManager.getConnector().connect(activity, "reconnectionWorker")
        }
        return Result.success()
    }
}
