package app.core

/** A unique marker value with a name (printed as the name). */
class NamedSymbol(@JvmField val symbol: String, @JvmField val kind: Int, @JvmField val flag: Boolean) {
    override fun toString(): String = "<$symbol>"
}
