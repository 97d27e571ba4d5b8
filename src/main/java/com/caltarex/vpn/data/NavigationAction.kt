/*
 * Lists four actions with NONE among them; @Keep stops code shrinking from removing or renaming
 * them.
 */
package com.caltarex.vpn.data

import androidx.annotation.Keep

@Keep
enum class NavigationAction {
    NONE,
    TOGGLE_VPN,
    SHOW_ACCOUNT_SCREEN,
    RETRIEVE_SUBSCRIPTION_STATUS
}
