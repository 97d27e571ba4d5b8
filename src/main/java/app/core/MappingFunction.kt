package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A flow of the paywall view model mapped by kind: 2 the subscription state as "premium" (the
 * premium flag decides), 5 the shared trial state as a flag; other kinds hand values on as they are.
 */
class MappingFunction(source: Flow<*>, kind: Int) : Flow<Any?> by source.map({ value ->
    when (kind) {
        2 -> PremiumPreferences.isPremiumUser()
        5 -> value == true
        else -> value
    }
})
