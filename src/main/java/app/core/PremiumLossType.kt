package app.core

/** A premium-loss reason as the analytics event reports it; the kind picks the reason. */
class PremiumLossType(@JvmField val kind: Int) {
    override fun toString(): String = when (kind) {
        0 -> "nft_wallet_reset"
        1 -> "profile_premium_ended"
        2 -> "referral_premium_ended"
        else -> kind.toString()
    }
}
