package app.core

/** Holds a cached object. */
class TypedHolder {
    @JvmField
    var delegate: Any? = null
}
