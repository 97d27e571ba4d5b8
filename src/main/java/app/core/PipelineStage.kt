package app.core

import com.caltarex.vpnclient.VpnClientError

/**
 * An error of a shadowsocks connect still pending: stored when the connection check fails and
 * reported once the service has stopped (DeferredAction2 kind 3); connect clears it.
 */
class PipelineStage(@JvmField val error: VpnClientError, @JvmField val message: String)
