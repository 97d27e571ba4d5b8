package app.core

/** One premium advantage of the paywall list: its text and its icon. */
data class Advantage(@JvmField val titleRes: Int, @JvmField val iconRes: Int)
