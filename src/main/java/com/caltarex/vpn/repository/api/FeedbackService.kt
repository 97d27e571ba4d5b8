/*
 * Declares one Retrofit call that posts user feedback as a form-encoded body to v1/feedbackdata.
 * Each argument is sent as its own form field, and because the function suspends it must be called
 * from a coroutine.
 */
package com.caltarex.vpn.repository.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedbackService {
    /**
     * The Android OS version goes in the field named iosversion, and every value, premium
     * included, is passed as a String. The result is typed Any, so callers get no typed body.
     */
    @POST("v1/feedbackdata")
    @FormUrlEncoded
    suspend fun sendUserFeedback(@Field("tickettypeid") feedbackTypeId: String,
                                 @Field("subject") subject: String,
                                 @Field("fullname") name: String,
                                 @Field("email") email: String,
                                 @Field("country") userCountry: String,
                                 @Field("language") userLanguage: String,
                                 @Field("contents") feedback: String,
                                 @Field("version") applicationVersion: String,
                                 @Field("iosversion") androidVersion: String,
                                 @Field("devicetype") deviceModelName: String,
                                 @Field("device_id") deviceId: String,
                                 @Field("platform") platform: String,
                                 @Field("premium") premium: String): Any
}
