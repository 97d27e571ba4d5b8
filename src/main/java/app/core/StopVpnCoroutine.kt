/*
 * When disabled, reloads the server list and waits for it to finish. It then logs and flushes the
 * state event and holds the caller for five seconds.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun StopVpnCoroutine(enabled: Boolean, bundle: ServiceBundle) {
    if (!enabled) {
        val repository = bundle.store as ServerListRepository
        repository.scope.launch { repository.reload(true) }.join()
    }

    (bundle.analytics as Analytics).logEvent(VpnStateEvent(enabled), true)
    (bundle.analytics as Analytics).dispatcher?.flush()
    delay(5000L)
}
