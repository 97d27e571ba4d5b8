/*
 * Lifecycle observer whose cancelCoroutine handler is called by the androidx lifecycle when its
 * owner reaches ON_DESTROY.
 */
package com.caltarex.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class CoroutineLifecycleListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelCoroutine() {
        throw NullPointerException()
    }
}
