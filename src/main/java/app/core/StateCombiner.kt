package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/** The paywall view model's price offers (kind 0), handed on once there are any: till then the screen has no state. */
class StateCombiner(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") viewModel: PremiumAdvantagesViewModel,
) : Flow<Any?> by source.filterNotNull()
