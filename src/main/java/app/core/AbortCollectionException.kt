package app.core

import java.util.concurrent.CancellationException

/** Ends a flow collection early once the collector has what it needs. */
class AbortCollectionException(@JvmField val owner: Any) :
    CancellationException("Flow was aborted, no more elements needed")
