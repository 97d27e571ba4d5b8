package app.core

/** A constant read (and unused) before the buy button's throttle. */
object DurationConstants {
    const val VALUE: Int = 0
}
