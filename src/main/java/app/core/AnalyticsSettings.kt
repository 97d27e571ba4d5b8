package app.core

/**
 * The analytics identity sent with an analytics switch request.
 */
class AnalyticsSettings {
    companion object {
        @JvmStatic
        fun getUserId(): String? = AnalyticsClient.Companion.get().supportUserId
    }
}
