package app.core

/** The speed test switch the connect turns off; nothing in the tree runs a speed test. */
class SpeedTestManager {
    @Volatile
    private var enabled: Boolean = true

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    companion object {
        @JvmField
        val instance = SpeedTestManager()
    }
}
