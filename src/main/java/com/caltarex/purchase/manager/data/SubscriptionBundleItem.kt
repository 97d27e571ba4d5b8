/*
 * Models a subscription bundle offer decoded from server JSON with kotlinx.serialization and
 * derives its timing in milliseconds. The start comes from a seconds timestamp, the end is the
 * start plus the duration in days, and a separate lead time comes from the before day count. Type
 * and priority are mutable and are set after decoding, and the type is part of the string built by
 * getOfferWorkTag.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import com.caltarex.component.tile.data.api.TileDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.seconds

@Serializable
@Keep
data class SubscriptionBundleItem(
    @SerialName("bundles")
    val subscriptionButtonModels: List<SubscriptionButtonModel>,
    @SerialName("id")
    val id: Int,
    @SerialName("discount")
    val discount: Int? = null,
    @SerialName("title")
    val title: String? = null,
    @SerialName("img")
    val img: String? = null,
    @SerialName("duration")
    val duration: Int? = null,
    @SerialName("before")
    val before: Int? = null,
    @SerialName("start_date")
    val startDateSeconds: Long? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @SerialName("background_color_dark")
    val backgroundColorDark: String? = null,
    @SerialName("tile")
    val tile: TileDto? = null,
    // Not part of the serialized form; items decoded from the server default to true.
    @Transient
    val isReceivedFromServer: Boolean = true,
) {

    var bundleItemType: SubscriptionBundleType = SubscriptionBundleType.BASIC

    var priority: Int = 0

    val chainDurationMs: Long
        get() {
            // Converts days to milliseconds, so a duration of 3 gives 259,200,000 and a null
            // duration gives 0.
            return offerDurationDays.days.inWholeMilliseconds
        }

    val offerDurationDays: Int
        get() = duration ?: 0

    val discountOfferStartDateMillis: Long
        get() = (startDateSeconds ?: 0L).seconds.inWholeMilliseconds

    val discountOfferEndDateMillis: Long
        get() = discountOfferStartDateMillis + offerDurationDays.days.inWholeMilliseconds

    /**
     * The result is the prefix, type name and id, plus -initial when requested, so reassigning
     * bundleItemType after decoding changes the tag.
     */
    fun getOfferWorkTag(needExactInitialDateWorkTag: Boolean = false): String {
        return WORK_TAG_PREFIX +
            buildString {
                append(bundleItemType.typeName)
                append(id)
                if (needExactInitialDateWorkTag) append("-initial")
            }
    }

    val timeBeforeChainSegmentMs: Long
        get() = TimeUnit.DAYS.toMillis(before?.toLong() ?: 0L)

    companion object {

        private const val WORK_TAG_PREFIX = "work-"
    }
}
