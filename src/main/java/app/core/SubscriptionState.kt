package app.core

/**
 * The premium state kept in the premium preferences (keys isPremiumUser, isProfilePremiumActive),
 * read on each call: active when either the store subscription or the profile's premium is.
 */
class SubscriptionState {
    fun isActive(): Boolean =
        PremiumPreferences.isPremiumUser() || PremiumPreferences.isProfilePremiumActive()
}
