/*
 * Wraps the list of bundles returned by the subscription bundles endpoint.
 */
package com.caltarex.vpn.data

import androidx.annotation.Keep

import s6.b_2

@Keep
data class PurchaseBundlesResponse(
    @b_2("bundles")
    val bundles: List<PurchaseBundle>
)
