package app.core

/** The two flag drawables of one country. */
class FlagResIds(@JvmField val small: Int, @JvmField val regular: Int)
