/*
 * Wraps kotlinx combine and stateIn for callers: three flows combine into a list of their latest
 * values, which stateIn turns into a state flow in the given scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

object FlowOperators {
    @JvmStatic
    fun combine(first: Flow<*>, second: Flow<*>, third: Flow<*>): CombinedFlow =
        CombinedFlow(combine(first, second, third) { a, b, c -> listOf(a, b, c) })

    @JvmStatic
    fun stateIn(flow: CombinedFlow, scope: CoroutineScope, started: StartPolicy, initial: InitialValue): ObservableState =
        ObservableState(flow.stateIn(scope, started, initial.value))
}
