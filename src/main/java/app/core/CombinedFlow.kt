package app.core

import kotlinx.coroutines.flow.Flow

/** The latest values of three flows, as a list in their order. */
class CombinedFlow(source: Flow<List<Any?>>) : Flow<Any?> by source
