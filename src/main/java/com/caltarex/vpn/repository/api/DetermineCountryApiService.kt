/*
 * Declares a Retrofit GET to v1/country that yields a CountryResponse.
 */
package com.caltarex.vpn.repository.api

import com.caltarex.vpn.data.CountryResponse

import retrofit2.http.GET

interface DetermineCountryApiService {
    @GET("v1/country")
    suspend fun getCountry(): CountryResponse
}
