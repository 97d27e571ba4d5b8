// Stand-in for the sync library's trigger entry point (not a dependency of this build): the VPN
// app has no sync engine, so a trigger is taken and nothing is synced.
package com.aloha.sync.triggers

object SyncTrigger {
    const val EMAIL_VERIFIED = "EMAIL_VERIFIED"

    @JvmStatic
    fun trigger(@Suppress("UNUSED_PARAMETER") reason: String) {
    }
}
