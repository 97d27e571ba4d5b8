package app.core

/** A premium-loss reason as the analytics event reports it; the kind picks the reason. */
class TaggedValue(@JvmField val kind: Int) {
    override fun toString(): String = when (kind) {
        28 -> "annual_subscription_canceled"
        29 -> "monthly_subscription_canceled"
        else -> kind.toString()
    }
}
