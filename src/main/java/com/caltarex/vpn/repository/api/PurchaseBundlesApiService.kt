/*
 * Declares a Retrofit GET that fetches subscription bundles, sending the OS, country code and
 * language as URL query parameters.
 */
package com.caltarex.vpn.repository.api

import com.caltarex.vpn.data.PurchaseBundlesResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface PurchaseBundlesApiService {
    @GET("v1/subscription_bundles")
    suspend fun getPurchaseBundles(
        @Query("os") os: String,
        @Query("countryCode") countryCode: String,
        @Query("language") language: String
    ): PurchaseBundlesResponse
}
