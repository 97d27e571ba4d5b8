package app.core

/** Handle of a purchase or history record: the billing object it was read from. */
class RecordLambda(@JvmField val original: Any, private val kind: Int)
