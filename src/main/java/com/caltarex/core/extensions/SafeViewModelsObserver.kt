/*
 * A lifecycle observer whose onCreate callback throws NullPointerException each time it is
 * delivered.
 */
package com.caltarex.core.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SafeViewModelsObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
