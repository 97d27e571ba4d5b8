/*
 * Holds a user account read from serialized JSON and works out from its premium flag and end time
 * in seconds whether premium is active now.
 */
package com.caltarex.profile.core.data.entity

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ProfileUser(
    val id: Long,
    val token: String,
    val email: String,
    @SerialName("email_verified")
    val isVerified: Boolean = false,
    @SerialName("end_of_premium")
    private val endOfPremiumSeconds: Long? = null,
    @SerialName("is_premium")
    private val hasPremium: Boolean = false,
) {
    /**
     * Converts the stored seconds to milliseconds, so 90 becomes 90000; null stays null.
     */
    val premiumEndTimeMillis: Long? get() = endOfPremiumSeconds?.let(TimeUnit.SECONDS::toMillis)

    fun hasActivePremium(currentTimeMillis: Long = System.currentTimeMillis()): Boolean {
        // With no end time the user never counts as premium, whatever the flag says.
        val premiumEndTimeMillis = premiumEndTimeMillis ?: return false

        return hasPremium && premiumEndTimeMillis > currentTimeMillis
    }
}
