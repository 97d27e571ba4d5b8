/*
 * Counts started activities and keeps a weak reference to the resumed one. Both live in the
 * companion, so every registered instance shares them.
 */
package com.caltarex.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Follows the app's activities: the one in front, and how many are started. */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The reference is cleared only when the paused activity is the recorded one, so a
        // reference that another resumed activity already replaced stays.
        if (currentActivity?.get() === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        var currentActivity: WeakReference<Activity>? = null
            private set

        @JvmStatic
        var startedCount = 0
            private set
    }
}
