/*
 * Records the install referrer and, when one is present, sends it to an attribution API. The
 * response may supply a click URL, which is kept in the referrer store, and a partner click id,
 * which is saved to preferences and reported as an install. Entry is through the companion's
 * handleAttributionLink, which stores the referrer or an "empty" marker before calling
 * processAttribution.
 */
package app.core

import com.caltarex.attribution.AttributionResponse
import com.caltarex.vpn.attribution.PartnerAttributionValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Stores the install referrer, sends it for attribution, and records the returned
 * click URL and partner click id.
 */
class AttributionManager : CoroutineScope {
    private val scope = CoroutineScope(Dispatchers.IO)
    private val scheduler = app.core.UrlEncoder(28)
    val attributionStorage = InstallReferrerStore.INSTANCE
    private val attributionApi = AttributionApi(17)
    /**
     * Resolved from the application's root scope when the manager is constructed.
     */
    private val partnerAttribution = (ApplicationHolder.current().container as app.core.ServiceLocator).rootScope
        .get(PartnerAttributionTracker::class, null) as PartnerAttributionTracker

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private suspend fun processAttribution(str: String) {
        val response: AttributionResponse? = attributionApi.fetch(str)
        response?.internalAlohaClickUrl?.let { url ->
            attributionStorage.setAttributionUrl(url)
        }
        response?.partnerAttributionClickId?.let { clickId ->
            (partnerAttribution.prefs as PartnerAttributionPreferences).partnerClickId = clickId
            (partnerAttribution.reporter as PartnerAttributionReporter).report(clickId, PartnerAttributionValue.INSTALL)
        }
    }

    companion object {
        const val TAG = "AttributionManager"

        suspend fun handleAttributionLink(manager: AttributionManager, str: String?) {
            val storage = manager.attributionStorage
            // Null and empty strings both take the else branch, so the API is only called with a
            // non-empty referrer.
            if (str != null && str.isNotEmpty()) {
                storage.setInstallReferrer(str)
                manager.processAttribution(str)
            } else {
                storage.setInstallReferrer("empty")
            }
        }
    }
}
