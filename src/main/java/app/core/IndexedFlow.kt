package app.core

import kotlinx.coroutines.flow.Flow

/**
 * A source flow as one of its collectors sees it; kind 0 passes every value on.
 */
class IndexedFlow(source: Flow<Any?>, val kind: Int) : Flow<Any?> by source
