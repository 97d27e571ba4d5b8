/*
 * Defines four subscription bundle kinds, each with a lowercase name string, and serializes them
 * through a custom serializer.
 */
package com.caltarex.purchase.manager.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.SubscriptionBundleTypeSerializer

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Keep
@Serializable(with = SubscriptionBundleTypeSerializer::class)
enum class SubscriptionBundleType(val typeName: String) {
    BASIC("basic"),
    DISCOUNT("discount"),
    CHAIN("chain"),
    SESSION("session")
}
