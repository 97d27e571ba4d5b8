/*
 * Declares a Retrofit call that posts a form-encoded data-removal request with the OS, device ID
 * and advertising ID.
 */
package com.caltarex.vpn.repository.api

import n8.i0_2

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface GdprService {
    /**
     * Returning Retrofit's Response wrapper means non-2xx replies arrive as a status code rather
     * than as a thrown exception.
     */
    @FormUrlEncoded
    @POST("v1/gdpr_request")
    suspend fun sendGdprDataRemovalRequest(@Field("os") os: String,
                                           @Field("deviceId") deviceId: String,
                                           @Field("advertisingId") advertisingId: String): Response<i0_2>
}
