package app.core

/** A premium-loss reason as the analytics event reports it; the kind picks the reason. */
class PremiumLossValue(@JvmField val kind: Int) {
    override fun toString(): String = when (kind) {
        0 -> "profile_logged_out"
        1 -> "promo_code_premium_ended"
        2 -> "trial_ended"
        else -> kind.toString()
    }
}
