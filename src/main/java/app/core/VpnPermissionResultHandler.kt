package app.core

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caltarex.vpnclient.VpnClientState

/** The user's answer to the VPN consent for shadowsocks: granted starts the service, refused ends the connect. */
class VpnPermissionResultHandler(private val provider: ShadowsocksVpnProvider) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            provider.startVpnService(VpnCore.app)
        } else {
            provider.onStateChanged(VpnClientState.DISCONNECTED)
        }
    }
}
