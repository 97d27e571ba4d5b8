package app.core

import com.caltarex.vpn.attribution.PartnerAttributionValue

/**
 * Records that an event was reported for the partner's click id, so each is reported once. The
 * partner's own endpoint is not in the tree.
 */
class PartnerAttributionReporter(private val prefs: PartnerAttributionPreferences) {
    fun track(clickId: String, value: PartnerAttributionValue) {
        if (clickId.isEmpty()) return
        when (value) {
            PartnerAttributionValue.INSTALL -> prefs.isInstallReported = true
            PartnerAttributionValue.PURCHASE -> prefs.isPurchaseReported = true
        }
    }
}
