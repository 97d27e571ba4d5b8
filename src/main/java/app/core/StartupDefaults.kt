package app.core

/** The defaults ServiceHub (kind 9) pairs with the SettingsStore. */
class StartupDefaults private constructor() {
    companion object {
        @JvmField
        val INSTANCE = StartupDefaults()
    }
}
