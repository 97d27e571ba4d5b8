/*
 * Defines what a VPN backend offers: connecting from an activity with a VpnConfiguration,
 * disconnecting and destroying.
 */
package com.caltarex.vpnclient

import androidx.appcompat.app.AppCompatActivity

interface VpnProvider {

    fun connect(activity: AppCompatActivity, configuration: VpnConfiguration)

    fun disconnect()

    fun destroy()

    companion object {
        const val logTag = "VpnClient"
    }
}
