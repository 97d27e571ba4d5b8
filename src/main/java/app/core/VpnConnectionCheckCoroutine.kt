/*
 * Checks whether the provider's VPN connection works and updates the provider's state from the
 * result. It logs a start event, asks vpnServiceStarter to check the connection (possibly
 * suspending), and logs a finish event carrying the outcome. On success it sets clientState to
 * CONNECTED, logs VpnConnected and passes that state to onStateChanged. On failure it stores a
 * GENERIC_ERROR PipelineStage in pendingJob and calls disconnect. A missing vpnServiceStarter
 * counts as a failed check.
 */
package app.core

import com.caltarex.core.application.ApplicationType
import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpnclient.VpnClientState
import com.caltarex.vpnclient.analytics.ConnectionEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class VpnConnectionCheckCoroutine(val vpnController: ShadowsocksVpnProvider, continuation: Continuation<Unit>?) :
    SuspendLambda(2,continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (this.create(p1, p2) as VpnConnectionCheckCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return VpnConnectionCheckCoroutine(vpnController, continuation as Continuation<Unit>?)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Defaults to false, so a null vpnServiceStarter leads straight to the disconnect path.
        var testConnectionResult = false
        when (label) {
            0 -> {
                result.getOrThrow()
                vpnController.vpnLogService.logEvent(ConnectionEvent.VpnConnectionCheckStarted)
                val checker = vpnController.vpnServiceStarter
                if (checker == null) {
                    testConnectionResult = false
                } else {
                    // Set before the check so that a suspended check resumes into branch 1, where
                    // its Boolean arrives through result.
                    label = 1
                    val checkResult = checker.checkConnection(this)
                    if (checkResult === suspended) return suspended
                    testConnectionResult = checkResult as Boolean
                }
            }
            1 -> {
                result.getOrThrow()
                // A failed check is rethrown here, so neither the finish event nor any state
                // change happens in that case.
                testConnectionResult = result.getOrThrow() as Boolean
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        vpnController.vpnLogService.logEvent(ConnectionEvent.VpnConnectionCheckFinished(testConnectionResult))
        vpnController.logMessage("onVpnStateConnection(testConnectionResult: $testConnectionResult)")
        if (testConnectionResult) {
            vpnController.clientState = VpnClientState.CONNECTED
            var important = vpnController.connectionStateHolder
            if (important != null) {
                // The provider always resolves to the browser application type here.
                val applicationType = ApplicationType.BROWSER
            }
            var event = ConnectionEvent.VpnConnected()
            vpnController.vpnLogService.logEvent(event)
            vpnController.logMessage("onVpnStateConnection(state: ${vpnController.clientState}, shouldBypass: false)")
            vpnController.onStateChanged(vpnController.clientState)
        } else {
            // pendingJob is filled in before disconnect runs, so it already holds the error stage
            // when disconnect is called.
            vpnController.pendingJob = PipelineStage(VpnClientError.GENERIC_ERROR, "couldNotConnectToVpn")
            vpnController.disconnect()
        }
        return Unit
    }
}
