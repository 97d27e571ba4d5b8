/*
 * Describes one purchasable bundle: its ID, divider, layout type and two lines of text.
 */
package com.caltarex.vpn.data

import androidx.annotation.Keep

import s6.b_2

@Keep
data class PurchaseBundle(
        @b_2("bundle_id")
        val bundleId: String,
        @b_2("divider")
        val divider: Int,
        @b_2("layout_type")
        val layoutType: String,
        @b_2("first_line")
        val firstLine: String,
        @b_2("second_line")
        val secondLine: String
) {
    /**
     * Any layoutType other than "double" counts as single-line, including an empty or unexpected
     * value.
     */
    fun isSingleLine() = layoutType != "double"
}
