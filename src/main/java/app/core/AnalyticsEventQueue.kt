package app.core

import com.caltarex.notifications.core.ShowNotificationUsecase

/** What the manager posts its disconnected notification through. */
class AnalyticsEventQueue {
    internal val showNotificationUsecase = ShowNotificationUsecase(AppContext.requireContext())
}
