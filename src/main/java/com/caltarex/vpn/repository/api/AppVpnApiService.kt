/*
 * Retrofit endpoint that fetches the VPN server list for an OS and country code as a deferred
 * Call.
 */
package com.caltarex.vpn.repository.api

import network.VpnServerListResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AppVpnApiService {

    @GET("v1/vpnservers")
    fun getVpnServers(
        @Query("os") os: String,
        @Query("countryCode") countryCode: String
    ): Call<VpnServerListResponse>

}
