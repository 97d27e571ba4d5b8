package app.core

/** A premium-loss reason as the analytics event reports it; the kind picks the reason. */
class TaggedConstant(@JvmField val kind: Int) {
    override fun toString(): String = when (kind) {
        28 -> "churn_prevention_premium_ended"
        29 -> "nft_expired"
        else -> kind.toString()
    }
}
