package app.core

/** A merged group of shared lambdas; the kind picks which one. */
class FactoryGroup(@JvmField val kind: Int)
