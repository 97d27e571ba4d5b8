/*
 * Runs a WorkManager job that turns analytics on or off, based on a boolean flag in the input
 * data. Its collaborators are resolved from the service locator's root scope when the worker is
 * built. Enabling goes through the switch controller and always succeeds. Disabling sends the
 * device id, a fixed package name and the user id to the API, and it retries on most failures.
 */
package com.caltarex.gdpr

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.AnalyticsSettings
import app.core.ApiService
import app.core.ClientInfo
import app.core.ServiceLocator
import app.core.SwitchController

class AnalyticsSwitchRequestWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    companion object {
        private const val TAG = "AnalyticsSwitchRequestWorker"
        private const val IS_ANALYTICS_ENABLED = "is_analytics_enabled"
    }

    private val apiService = ServiceLocator.getInstance().container.rootScope.get(ApiService::class, null) as ApiService
    private val clientInfo = ClientInfo()
    private val analyticsSettings = ServiceLocator.getInstance().container.rootScope.get(AnalyticsSettings::class, null) as AnalyticsSettings
    private val switchController = ServiceLocator.getInstance().container.rootScope.get(SwitchController::class, null) as SwitchController

    override suspend fun doWork(): Result {
        // A missing key reads as false, so work enqueued without the flag takes the disable path.
        val shouldEnableAnalytics = inputData.getBoolean(IS_ANALYTICS_ENABLED, false)

        return if (shouldEnableAnalytics == true) {
            enableAnalytics()
        } else {
            disableAnalytics()
        }
    }

    private suspend fun enableAnalytics(): Result {
        switchController.enableAnalytics()
        return Result.success()
    }

    private suspend fun disableAnalytics(): Result {
        return try {
            val response = apiService.switchAnalytics(
                deviceId = clientInfo.deviceIdProvider.getDeviceId(),
                packageName = "com.caltarex.vpn",
                userId = AnalyticsSettings.getUserId()
            )

            // A 400 response is not retried.
            if (response.isSuccessful.not() && response.code() != 400) {
                // For example, a 500 response gives retry, while a 400 or any 2xx response falls
                // through to success.
                return Result.retry()
            }

            Result.success()
        } catch (exception: Exception) {
            // Any exception, including one from the device id lookup, is retried rather than
            // failed.
            return Result.retry()
        }
    }
}
