/*
 * A lifecycle observer that throws NullPointerException in onStart, while its empty onStop lets
 * stop events pass without any effect.
 */
package com.caltarex.core.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class SetFragmentOrientationObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {}
}
