package app.core

import com.caltarex.vpnclient.VpnClientError
import com.caltarex.vpncore.data.VpnError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched block that hands a provider's error to the error flow the main screen shows. */
class ErrorReportTask(
    private val manager: VpnConnectionManager,
    private val error: VpnClientError,
    private val errorMessage: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.stateChannel.send(VpnError(error, errorMessage))
    }
}
