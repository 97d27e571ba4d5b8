package app.core

/** Three values held together. */
class TripleHolder(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)
