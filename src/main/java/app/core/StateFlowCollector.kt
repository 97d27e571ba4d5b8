/*
 * Collects the state flow into the action each time the lifecycle reaches STARTED.
 */
package app.core

suspend fun StateFlowCollector(
    lifecycleOwner: LifecycleHost,
    stateFlow: StateFlowAdapter,
    action: FlowAction,
) {
    Flows.repeatWhileInState(lifecycleOwner, LifecycleStage.STARTED) {
        collectWhileStarted(lifecycleOwner, stateFlow, action)
    }
}
