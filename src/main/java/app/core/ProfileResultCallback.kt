/*
 * Handles the VPN consent result for a MunityVpnProvider and needs a Context only when consent is
 * granted.
 */
package app.core

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caltarex.vpnclient.VpnClientState
import com.pelnerio.vpn.MunityVpnProvider

/** The user's answer to the VPN consent: granted starts the service, refused ends the connect. */
class ProfileResultCallback(private val provider: MunityVpnProvider) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Prefers the activity's application context while the weak reference holds it, then the
        // consumer's. If neither exists, even an OK result disconnects.
        val context = provider.weakActivity?.get()?.applicationContext ?: provider.consumer?.provideContext()
        if (result.resultCode == Activity.RESULT_OK && context != null) {
            provider.performStart(context)
        } else {
            provider.setVpnClientState(VpnClientState.DISCONNECTED)
        }
    }
}
