/*
 * Declares a form-encoded POST that reports connection state and logs. Boolean fields are sent as
 * their text form, true or false. The returned Call<Any> must be executed or enqueued, and its
 * body is untyped.
 */
package com.caltarex.vpncore.repository

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VpnLogApiService {

    @POST("v1/log")
    @FormUrlEncoded
    fun logVpn(
        @Field("error") error: String,
        @Field("connectionType") connectionType: String,
        @Field("isConnected") isConnected: Boolean,
        @Field("vpnProvider") vpnProvider: String,
        @Field("version") version: String,
        @Field("iosversion") iosVersion: String,
        @Field("devicetype") deviceType: String,
        @Field("logs") logs: String,
        @Field("isShutdowned") isShutdowned: Boolean,
        @Field("isInitialized") isInitialized: Boolean,
        @Field("amplitudeUserId") amplitudeUserId: String
    ): Call<Any>

}
