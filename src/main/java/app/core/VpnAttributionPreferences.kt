package app.core

/** The attribution preferences ServiceHub (kind 16) pairs with an AttributionStore. */
class VpnAttributionPreferences private constructor() {
    companion object {
        @JvmField
        val INSTANCE = VpnAttributionPreferences()
    }
}
