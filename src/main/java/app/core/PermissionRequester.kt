package app.core

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the system for the permissions; the answer goes to the result callback. The granted
 * action, title and denied message are what the request was built with.
 */
class PermissionRequester(
    private val permissions: Array<String>,
    private val activity: ComponentActivity,
    private val context: Context,
    private val resultCallback: ActivityResultCallback<Map<String, Boolean>>,
    private val grantedAction: () -> Unit,
    private val deniedPermissionMessage: String,
    private val title: String,
) {
    fun requestPermission() {
        val key = "PermissionRequester_" + permissions.joinToString()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        // The registry (not registerForActivityResult) allows asking after the activity started.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            resultCallback.onActivityResult(result)
        }
        launcher.launch(permissions)
    }

    /** The request ends without asking: every permission counts as denied. */
    fun deny() {
        resultCallback.onActivityResult(permissions.associateWith { false })
    }
}
