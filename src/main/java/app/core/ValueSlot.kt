package app.core

/** Takes the first value a flow collection delivers. */
class ValueSlot {
    @JvmField
    var value: Any? = null
}
