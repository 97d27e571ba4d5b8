/*
 * Clears the pinned, enabled and synced flags, then syncs the bundle on the IO dispatcher with a
 * usable analytics id, and stores and publishes the boolean result.
 */
package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RefreshStateCoroutine(
    controller: SyncController
) {
    val bundle = controller.bundle
    // Empty, null or placeholder ids become null before the sync.
    val id = Analytics.instance.analyticsId
    // "unknown" is treated the same as a missing id
    val analyticsId = if (id == null || id.length <= 0 || id == "unknown") null else id

    val preferences = bundle.store as SyncPreferences
    preferences.isPinned = false
    bundle.setEnabled(false)
    preferences.isSynced = false

    val result: Boolean = withContext(Dispatchers.IO) { bundle.sync(analyticsId) }
    controller.preferences.isConfigured = result
    controller.resultState.publish(result)
}
