/*
 * Describes a subscription offer decoded with kotlinx.serialization and derives its timing: the
 * start date arrives in seconds, while duration and before are day counts, all turned into
 * milliseconds to build the end date and remaining time. Work tags join a fixed prefix, the offer
 * type and the id.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Serializable
@Keep
data class SubscriptionOfferItem(
    val bundles: List<SubscriptionButtonModel>,
    val id: Int,
    val discount: Int? = null,
    val title: String? = null,
    val img: String? = null,
    val duration: Int? = null,
    val before: Int? = null,
    @SerialName("start_date")
    val startDateSeconds: Long? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @SerialName("background_color_dark")
    val backgroundColorDark: String? = null,
    val tile: OfferTile? = null
) {

    // Serialized, but not part of equals/hashCode/toString/copy
    var offerItemType: String = "basic"

    var priority: Int = 0

    /**
     * A missing start date becomes 0, the epoch.
     */
    val discountOfferStartDateMillis: Long
        get() = (startDateSeconds ?: 0L) * 1000

    val offerDurationDays: Int
        get() = duration ?: 0

    val discountOfferEndDateMillis: Long
        get() = discountOfferStartDateMillis + chainDurationMs

    val discountOfferElapsedTimeMillis: Long
        get() {
            val nowMillis = System.currentTimeMillis()
            // Also subtracts the default zone's offset at the current time, so with a +2h offset
            // the result is 7,200,000 ms lower.
            return discountOfferEndDateMillis - nowMillis - TimeZone.getDefault().getOffset(nowMillis)
        }

    val timeBeforeChainSegmentMs: Long
        get() = TimeUnit.DAYS.toMillis(before?.toLong() ?: 0L)

    fun getOfferWorkTag(initial: Boolean = false): String {
        // Example: type discount, id 7 and initial true give work-discount7-initial.
        return workTagPrefix + offerItemType + id + if (initial) "-initial" else ""
    }

    fun shouldShowOfferTimer(): Boolean {
        return offerItemType == "discount"
    }

    val chainDurationMs: Long
        get() = TimeUnit.DAYS.toMillis(offerDurationDays.toLong())

    companion object {
        private const val workTagPrefix = "work-"
    }
}
