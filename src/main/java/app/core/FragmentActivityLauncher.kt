/*
 * Runs handleActivity on the worker dispatcher, and does nothing when the fragment is detached.
 */
package app.core

import androidx.fragment.app.Fragment
import kotlinx.coroutines.withContext

suspend fun FragmentActivityLauncher(fragment: Fragment) {
    val activity = fragment.activity
    if (activity != null) {
        withContext(CoroutineDispatchers.worker) { handleActivity(activity) }
    }
}
