package app.core

import kotlinx.coroutines.CoroutineScope

/** FragmentActionCallback kind 18's target: a scope the connection job is started in. */
interface VpnConnectionController : CoroutineScope {
    suspend fun runConnection()
}

/** One run of the controller's connection work. */
class VpnConnectionJob(private val controller: VpnConnectionController) {
    suspend operator fun invoke() = controller.runConnection()
}
