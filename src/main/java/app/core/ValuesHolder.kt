package app.core

/** A constant read (and unused) before the paywall's link texts. */
object ValuesHolder {
    const val VALUE: Int = 0
}
