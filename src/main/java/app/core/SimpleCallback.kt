package app.core

/** One-argument callback by kind: 8 gives a purchase's order id, 16 the container detach. */
class SimpleCallback(private val kind: Int) : (Any?) -> CharSequence {
    override fun invoke(value: Any?): CharSequence = when (kind) {
        8 -> (value as CompletedPurchase).orderId ?: ""
        else -> ""
    }
}
