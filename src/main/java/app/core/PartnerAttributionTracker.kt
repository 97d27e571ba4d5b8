package app.core

/** The partner attribution: the stored click id and the reporter that reports install and purchase to it. */
class PartnerAttributionTracker(
    @JvmField val prefs: PartnerAttributionPreferences = PartnerAttributionPreferences,
    @JvmField val tracker: PartnerAttributionReporter = PartnerAttributionReporter(prefs),
)
