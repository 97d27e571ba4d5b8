/*
 * Holds a country's name and code, each an empty string until set.
 */
package com.caltarex.vpn.data

import androidx.annotation.Keep

import s6.b_2

@Keep
class CountryResponse {
    @b_2("countryName")
    var name: String = ""

    @b_2("countryCode")
    var code: String = ""
}
