/*
 * Serializable offer tile whose fields all have defaults, so absent keys decode to them; the JSON
 * key modal fills isModal.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OfferTile(
    val id: Long = 0,
    @SerialName("modal")
    val isModal: Boolean = false,
    val img: String = "",
    val url: String = "",
    val closable: Boolean = true
)
