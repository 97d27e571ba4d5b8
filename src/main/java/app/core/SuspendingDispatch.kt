/*
 * Suspends until the dispatcher has handled the stored request; both are held under their wider
 * interface types.
 */
package app.core

class SuspendingDispatch(
    dispatcher: VpnLauncher,
    request: Function2Callback
) {
    private val dispatcher: SuspendDispatcher = dispatcher
    private val request: DispatchCallback = request

    suspend operator fun invoke() {
        dispatcher.dispatch(request)
    }
}
