package app.core

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.caltarex.component.R as ComponentR
import com.caltarex.resources.R

/**
 * What the VPN screen shows for the connection: the status text with its colours, the current IP
 * (null hides it) and the flag of the IP's country (null shows none).
 */
sealed class CurrentIpViewState(
    @StringRes val text: Int,
    @AttrRes val backgroundColorRes: Int,
    @AttrRes val textColorRes: Int,
    val ipAddress: String?,
    @DrawableRes val iconRes: Int?,
)

class DisconnectedIpViewState(ipAddress: String?, iconRes: Int?) : CurrentIpViewState(
    R.string.vpn_status_disconnected, ComponentR.attr.fillColorQuinary, ComponentR.attr.textColorSecondary, ipAddress, iconRes,
)

class ConnectingIpViewState : CurrentIpViewState(
    R.string.vpn_status_connecting, ComponentR.attr.fillColorBrandQuaternary, ComponentR.attr.textColorBrandPrimary, null, null,
)

class ConnectedIpViewState(ipAddress: String?, iconRes: Int?) : CurrentIpViewState(
    R.string.vpn_status_connected, ComponentR.attr.fillColorPositivePrimary, ComponentR.attr.textColorPrimary, ipAddress, iconRes,
)

class DisconnectingIpViewState : CurrentIpViewState(
    R.string.vpn_status_disconnecting, ComponentR.attr.fillColorBrandQuaternary, ComponentR.attr.textColorBrandPrimary, null, null,
)

/** Disconnected with no network: no IP is looked up and the IP view is hidden. */
object HiddenIpViewState : CurrentIpViewState(
    R.string.vpn_status_disconnected, ComponentR.attr.fillColorQuinary, ComponentR.attr.textColorSecondary, null, null,
)
