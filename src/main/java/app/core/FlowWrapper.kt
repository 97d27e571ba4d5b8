package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * A source flow of the events scope as its collectors see it: values not yet set (null) are
 * skipped. Kind 0 wraps the start time, kind 1 the stats flow.
 */
class FlowWrapper(source: Flow<Any?>, val events: VpnEvents, val kind: Int) :
    Flow<Any> by source.filterNotNull()
