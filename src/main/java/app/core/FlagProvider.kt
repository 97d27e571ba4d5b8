package app.core

/** Where ServiceHub (kind 10) finds country flags: CountryFlags. */
class FlagProvider private constructor() {
    companion object {
        @JvmField
        val INSTANCE = FlagProvider()
    }
}
