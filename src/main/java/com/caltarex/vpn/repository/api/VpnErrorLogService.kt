/*
 * Declares a form-encoded POST that reports a VPN error with its logs and app and device details.
 * Because the function suspends, it resumes once the request completes and throws on failure.
 */
package com.caltarex.vpn.repository.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VpnErrorLogService {
    @POST("v1/log")
    @FormUrlEncoded
    suspend fun logVpnError(
        @Field("error") error: String,
        @Field("logs") logs: String,
        @Field("connectionType") connectionType: String,
        @Field("premium") premium: String,
        @Field("version") version: String,
        @Field("iosversion") iosVersion: String,
        @Field("devicetype") deviceType: String,
        @Field("amplitudeUserId") amplitudeUserId: String,
        @Field("os") os: String
    )
}
