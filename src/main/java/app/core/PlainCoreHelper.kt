package app.core

/** createInstanceForType(1): the same helpers as IndexedCoreHelper. */
class PlainCoreHelper : IndexedCoreHelper(1)
