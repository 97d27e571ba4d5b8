/*
 * Resolves the install referrer on the IO dispatcher and maps each outcome onto the attribution
 * manager: a found URL or a missing referrer goes to handleAttributionLink, unavailability is
 * stored as a marker, and a failure stores nothing.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class AttributionLinkHandler(
    private val manager: AttributionManager,
    private val context: Context,
) {
    suspend fun create() {
        val result = withContext(Dispatchers.IO) {
            AttributionLinkResolver(context).resolve()
        }
        when (result) {
            is InstallReferrerFailure -> Unit
            InstallReferrerMissing -> AttributionManager.handleAttributionLink(manager, null)
            InstallReferrerUnavailable -> manager.attributionStorage.setInstallReferrer("unavailable")
            is InstallReferrerFound -> AttributionManager.handleAttributionLink(manager, result.url)
        }
    }
}
