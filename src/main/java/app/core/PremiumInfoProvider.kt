package app.core

/** Whether the user has premium, as the settings and feedback screens ask it. */
interface PremiumInfoProvider {
    fun isPremium(): Boolean
}
