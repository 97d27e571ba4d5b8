package app.core

import android.content.Context
import android.content.res.AssetManager
import com.caltarex.vpncore.data.VpnClientConfiguration
import java.util.Locale

/**
 * Reads the bundled server configuration: vpn_config_<region>.json, or the default file when the
 * region has none (FragmentActionCallback kind 19).
 */
class VpnConfigurationLoader(context: Context) {
    val regionProvider = RegionProvider()
    val configAssets = ConfigAssets(context.assets, "vpn_config.json")

    private val loaded = lazy(FragmentActionCallback(this, 19))

    val configuration: VpnClientConfiguration get() = loaded.value as VpnClientConfiguration

    /** The device's region, from its locale. */
    class RegionProvider {
        fun getRegionCode(): String = Locale.getDefault().country
    }

    class ConfigAssets(val assets: AssetManager, val defaultFileName: String)
}
