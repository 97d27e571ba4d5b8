package app.core

import kotlinx.coroutines.flow.Flow

/** The paywall view model's price offers (kind 0), handed on as they are. */
class StateCombiner(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") viewModel: PremiumAdvantagesViewModel,
) : Flow<Any?> by source
