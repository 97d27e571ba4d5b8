package app.core

import androidx.fragment.app.n
import kotlinx.coroutines.withContext

/**
 * A fragment detached from its activity is skipped; otherwise work runs on the worker dispatcher.
 */
suspend fun FragmentActivityLauncher(fragment: n) {
    val activity = fragment.activity
    if (activity != null) {
        withContext(CoroutineDispatchers.worker) { handleActivity(activity) }
    }
}
