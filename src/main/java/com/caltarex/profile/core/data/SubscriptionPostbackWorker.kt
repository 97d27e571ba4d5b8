/*
 * Sends a subscription purchase postback to the server as a WorkManager job. It chooses one of two
 * API calls from a work-type ordinal in the input data. Required fields are checked for each work
 * type, and missing ones end the job with failure. An API failure or any thrown exception asks
 * WorkManager to retry.
 */
package com.caltarex.profile.core.data

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.core.PostbackApi

class SubscriptionPostbackWorker(context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams) {
    companion object {
        private const val TAG = "subscription_postback_worker"
        private const val PURCHASE_RECEIPT = "purchase_receipt"
        private const val DEVICE_ID = "device_id"
        private const val PRODUCT_ID = "product_id"
        private const val APPLICATION_ID = "application_id"
        private const val TOKEN = "token"
        private const val PROFILE_ID = "profile_id"
        private const val WORK_TYPE = "work_type"
    }

    /**
     * The input data stores this type by ordinal, so reordering these constants changes how
     * already-enqueued work is read.
     */
    enum class WorkType {
        PROFILE_SUBSCRIPTION_POSTBACK,
        SUBSCRIPTION_POSTBACK;

        companion object {
            /**
             * An ordinal with no matching constant, such as the -1 default for a missing key,
             * makes first throw NoSuchElementException, which doWork catches and turns into a
             * retry.
             */
            fun fromOrdinal(ordinal: Int): WorkType = entries.first { it.ordinal == ordinal }
        }
    }

    private val postbackApi = PostbackApi(16)

    override suspend fun doWork(): Result {
        return try {
            val workType = WorkType.fromOrdinal(inputData.getInt(WORK_TYPE, -1))

            val receiptToken = inputData.getString(PURCHASE_RECEIPT)
            val productId = inputData.getString(PRODUCT_ID)
            val deviceId = inputData.getString(DEVICE_ID)
            val applicationId = inputData.getString(APPLICATION_ID)
            // Zero, negative or absent profile ids become null, as the -1 default does.
            val profileId = inputData.getLong(PROFILE_ID, -1L).takeIf { it > 0 }
            val token = inputData.getString(TOKEN)

            // Both work types need these three values.
            if (receiptToken == null || productId == null || applicationId == null) {
                return Result.failure()
            }

            val response = when (workType) {
                WorkType.SUBSCRIPTION_POSTBACK -> {
                    // On this path, profileId and token may stay null and are passed through as
                    // they are.
                    if (deviceId == null) {
                        return Result.failure()
                    }
                    postbackApi.updateProfileDetails(
                        productId = productId,
                        purchaseToken = receiptToken,
                        profileId = profileId,
                        deviceId = deviceId,
                        applicationId = applicationId,
                        token = token,
                    )
                }
                WorkType.PROFILE_SUBSCRIPTION_POSTBACK -> {
                    if (profileId == null || token == null) {
                        return Result.failure()
                    }
                    postbackApi.updateProfileNameField(
                        productId = productId,
                        purchaseToken = receiptToken,
                        applicationId = applicationId,
                        profileId = profileId,
                        token = token,
                    )
                }
            }
            // A failed response is retried, unlike missing input, which fails the job for good.
            if (response.isFailure) {
                return Result.retry()
            }
            Result.success()
        } catch (exception: Exception) {
            return Result.retry()
        }
    }
}
