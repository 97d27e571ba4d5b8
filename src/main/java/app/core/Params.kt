package app.core

/**
 * Request parameters of the billing client, by kind: 12 acknowledge (value = purchase token),
 * 20/22 purchases query (value = product type); and, as kind 15, the analytics event for
 * several active subscriptions (value = the joined order ids).
 */
class Params : AnalyticsEvent {
    val kind: Int
    @JvmField var value: String? = null
    @JvmField var flag: Boolean = false

    constructor(kind: Int) {
        this.kind = kind
    }

    /** Built from a builder (kind 22). */
    constructor(builder: Params, marker: Byte) {
        kind = builder.kind
        value = builder.value
    }

    /** Built from a builder (kind 20). */
    constructor(builder: Params) {
        kind = builder.kind
        value = builder.value
    }

    constructor(value: String, kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = value
        this.flag = flag
    }

    override fun getEventName(): String = "multiple_active_subscriptions"

    override fun getParameters(): Map<String, Any> = mapOf("order_ids" to (value ?: ""))

    override fun toString(): String = "Params(kind=$kind, value=$value)"
}
