package app.core

/** The placeholder a flow channel carries for a null value. */
object FlowNulls {
    @JvmField
    val NULL = NamedSymbol("NULL", 25, false)
}
