/*
 * Declares a Retrofit call that registers a push token at v1/token. It posts the token
 * form-encoded, together with device, locale, timezone, app version and premium details.
 */
package com.caltarex.vpn.repository.api

import n8.i0_2

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface PushService {
    /**
     * Every field is a String, so the premium flag must be converted to text before calling.
     */
    @POST("v1/token")
    @FormUrlEncoded
    suspend fun sendCloudMessagingId(
        @Field("token") token: String,
        @Field("os") os: String,
        @Field("osversion") androidVersion: String,
        @Field("device") deviceName: String,
        @Field("deviceid") deviceId: String,
        @Field("language") language: String,
        @Field("countryCode") countryCode: String,
        @Field("timezone") timezone: String,
        @Field("version") applicationVersion: String,
        @Field("premium") isPremiumUser: String
    ): i0_2
}
