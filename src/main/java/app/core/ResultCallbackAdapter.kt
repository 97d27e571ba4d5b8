package app.core

import androidx.activity.result.ActivityResultCallback

/** Kind 2: turns the permission request's result map into granted (every permission) or not. */
class ResultCallbackAdapter(
    private val action: (Boolean) -> Unit,
    private val kind: Int,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        action(result.isNotEmpty() && result.values.all { it })
    }
}
