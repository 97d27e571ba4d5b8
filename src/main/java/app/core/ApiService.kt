package app.core

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The analytics switch request of the app backend: asks to stop analytics for this device.
 */
interface ApiService {
    @FormUrlEncoded
    @POST("v1/gdpr_request")
    suspend fun switchAnalytics(
        @Field("deviceId") deviceId: String,
        @Field("packageName") packageName: String,
        @Field("userId") userId: String?,
    ): Response<ResponseBody>
}
