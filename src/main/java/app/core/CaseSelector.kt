package app.core

/** A marker object told apart by its kind. */
class CaseSelector(@JvmField val kind: Int)
