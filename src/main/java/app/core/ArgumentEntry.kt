package app.core

/** An argument entry that may be hidden or ignored. */
class ArgumentEntry(@JvmField val isHidden: Boolean, @JvmField val isIgnored: Boolean)
