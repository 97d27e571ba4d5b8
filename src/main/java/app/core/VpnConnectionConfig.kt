package app.core

import com.caltarex.vpncore.data.VpnProviderType
import com.caltarex.vpnclient.VpnConfiguration

/** What one connect asks for: the engine (provider type) and the configuration it gets. */
class VpnConnectionConfig(
    val providerType: VpnProviderType,
    val vpnConfiguration: VpnConfiguration,
) : ConnectionConfig
