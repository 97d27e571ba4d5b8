/*
 * Retrofit service that posts the feedback form as URL-encoded fields to v1/feedbackdata; the
 * suspend call returns the raw response body.
 */
package app.core

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The feedback API: the form goes as form fields; a non-2xx status throws.
 */
interface FeedbackApi {
    /**
     * Field names are the server's, not the parameters': the name goes out as fullname, the
     * support user id as device_id, the OS version as iosversion.
     */
    @FormUrlEncoded
    @POST("v1/feedbackdata")
    suspend fun sendFeedback(
        @Field("tickettypeid") feedbackType: String,
        @Field("subject") subject: String,
        @Field("fullname") category: String,
        @Field("email") email: String,
        @Field("country") country: String,
        @Field("language") language: String,
        @Field("contents") message: String,
        @Field("version") version: String,
        @Field("iosversion") osVersion: String,
        @Field("devicetype") deviceType: String,
        @Field("device_id") supportUserId: String,
        @Field("platform") platform: String,
        @Field("premium") premium: String,
    ): ResponseBody
}
