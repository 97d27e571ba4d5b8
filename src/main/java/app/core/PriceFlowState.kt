package app.core

import kotlinx.coroutines.flow.Flow

/** The paywall's price output: the combined price flow, by kind. */
class PriceFlowState(
    @JvmField val source: Flow<Any?>,
    @JvmField val kind: Int,
) : Flow<Any?> by source
