package app.core

/** The initial value of a shared state before its flows emit (none). */
object InitialValue {
    @JvmField val value: Any? = null
}
