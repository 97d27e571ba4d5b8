/*
 * Server-list endpoint whose os parameter defaults to "android", so callers pass countryCode by
 * name to use that default.
 */
package com.caltarex.vpncore.repository

import network.VpnServerListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface VpnApiService {

    @GET("v1/vpnservers")
    fun getVpnServers(
        @Query("os") os: String = "android",
        @Query("countryCode") countryCode: String
    ): Call<VpnServerListResponse>

}
