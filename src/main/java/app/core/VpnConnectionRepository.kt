package app.core

import com.caltarex.core.network.ip.IpResponse
import org.koin.core.context.GlobalContext

/**
 * The VPN screen's IP lookup (merged class; the screen's view model passes kind 10): what the
 * backend sees for this device, or null when the lookup gives no answer.
 */
class VpnConnectionRepository(val kind: Int) {
    suspend fun getCurrentIpInfo(): CurrentIpInfo? = try {
        CurrentIpInfo(GlobalContext.get().get<IpApi>().getIp())
    } catch (e: Exception) {
        null
    }
}

/** An IP lookup's answer as the VPN screen shows it: the address and its country's flag (null for none). */
class CurrentIpInfo(response: IpResponse) {
    val ipText: String = response.ip

    /** The flag drawable is named after the country code, as the server images are. */
    val countryCodeRes: Int? = response.countryCode?.let { countryCode ->
        val context = AppContext.context
        context.resources.getIdentifier(countryCode.lowercase() + "_server", "drawable", context.packageName)
            .takeIf { it != 0 }
    }
}
