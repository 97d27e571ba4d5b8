package app.core

/**
 * Holds the process-wide events scope that the main activity starts its collectors on.
 */
class VpnEventsHolder {
    companion object {
        @JvmField
        val events = VpnEvents()
    }
}
