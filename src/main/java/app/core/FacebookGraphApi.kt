/*
 * A Retrofit service with one suspend GET; the url argument is the whole endpoint, fields and
 * access token become query parameters.
 */
package app.core

import com.caltarex.profile.auth.data.api.FacebookUserInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Facebook Graph requests of the signed-in user.
 */
interface FacebookGraphApi {
    @GET
    suspend fun getUserInfo(
        @Url url: String,
        @Query("fields") fields: String,
        @Query("access_token") accessToken: String
    ): FacebookUserInfoResponse
}
