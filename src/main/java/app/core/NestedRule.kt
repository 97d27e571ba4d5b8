package app.core

/** A rule that wraps another. */
class NestedRule(@JvmField val inner: Rule) : Rule
