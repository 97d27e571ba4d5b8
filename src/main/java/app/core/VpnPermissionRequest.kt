/*
 * Launches the VPN consent intent through a one-off activity-result registration and forwards the
 * result to resultCallback.
 */
package app.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/** Shows the system's VPN consent from the activity and hands the answer to resultCallback. */
class VpnPermissionRequest(private val activity: AppCompatActivity) {
    var profileIntent: ProfileIntent? = null
    var resultCallback: ActivityResultCallback<ActivityResult>? = null

    fun launch() {
        // With no profileIntent or a null intent, nothing launches and the callback never runs.
        val intent = profileIntent?.intent ?: return
        val callback = resultCallback
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>
        // The launcher is registered by key, and it unregisters itself on its first result. Each
        // launch therefore uses a fresh registration under "vpn_profile".
        launcher = activity.activityResultRegistry.register("vpn_profile", ActivityResultContracts.StartActivityForResult()) { result ->
            launcher.unregister()
            callback?.onActivityResult(result)
        }
        launcher.launch(intent)
    }
}
