package app.core

/**
 * The premium answer kept in PremiumPreferences: a completed store purchase or the profile's
 * premium. Both default to free.
 */
class PremiumInfoProviderImpl : PremiumInfoProvider {
    /** ServiceHub reads the state through this member. */
    val premiumState: PremiumInfoProvider get() = this

    override fun isPremium(): Boolean =
        PremiumPreferences.isPremiumUser() || PremiumPreferences.isProfilePremiumActive()
}
