/*
 * Queues purchase postbacks through WorkManager instead of sending them at once, so each one waits
 * for network. The profile id and token come from lambdas, so each report reads the current values
 * rather than those at construction.
 */
package app.core

import android.content.Context
import android.provider.Settings
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.caltarex.profile.core.data.SubscriptionPostbackWorker

/**
 * Reports a completed purchase to the backend: enqueues the postback work (device postback; a
 * profile postback too when a signed-in profile id and token are given).
 */
class PurchaseReporter(
    private val context: Context,
    private val profileId: () -> Long?,
    private val profileToken: () -> String?,
) {
    fun reportPurchase(sku: String, purchaseToken: String) {
        // A missing ANDROID_ID is sent as an empty string and does not stop the report.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        enqueue(SubscriptionPostbackWorker.WorkType.SUBSCRIPTION_POSTBACK, sku, purchaseToken, deviceId, profileId(), profileToken())
        val id = profileId()
        val token = profileToken()
        // The profile postback needs a positive id and a non-null token; for example, id 0 or null
        // queues only the device postback.
        if (id != null && id > 0 && token != null) {
            enqueue(SubscriptionPostbackWorker.WorkType.PROFILE_SUBSCRIPTION_POSTBACK, sku, purchaseToken, deviceId, id, token)
        }
    }

    private fun enqueue(type: SubscriptionPostbackWorker.WorkType, sku: String, purchaseToken: String, deviceId: String, profileId: Long?, token: String?) {
        // The work type goes out by ordinal, so the worker must share this enum order; a null
        // profile id is sent as -1.
        val input = Data.Builder()
            .putInt("work_type", type.ordinal)
            .putString("purchase_receipt", purchaseToken)
            .putString("product_id", sku)
            .putString("device_id", deviceId)
            .putString("application_id", context.packageName)
            .putLong("profile_id", profileId ?: -1L)
            .putString("token", token)
            .build()
        // Plain enqueue rather than unique work, so reporting the same purchase twice queues two
        // tagged requests.
        val request = OneTimeWorkRequest.Builder(SubscriptionPostbackWorker::class.java)
            .setInputData(input)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag("subscription_postback_worker")
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }
}
