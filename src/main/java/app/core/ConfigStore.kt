package app.core

import com.caltarex.vpncore.data.VpnClientConfiguration
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the server configuration the app loaded from its assets. */
class ConfigStore {
    val configuration = MutableStateFlow<VpnClientConfiguration>(VpnConfigurationLoader(App.getContext()).configuration)
}
