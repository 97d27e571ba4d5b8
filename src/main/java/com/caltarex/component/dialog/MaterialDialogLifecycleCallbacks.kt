/*
 * Dismisses a dialog through dismissCallback when the owner is destroyed, or when a pause or stop
 * leaves the owner's current state below showDialogWhen; with RESUMED a pause already dismisses,
 * and with STARTED only a stop does.
 */
package com.caltarex.component.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class MaterialDialogLifecycleCallbacks(
    private val showDialogWhen: Lifecycle.State,
    private val dismissCallback: DismissCallback
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        dismissCallback.dismiss()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (!owner.lifecycle.currentState.isAtLeast(showDialogWhen)) {
            dismissCallback.dismiss()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!owner.lifecycle.currentState.isAtLeast(showDialogWhen)) {
            dismissCallback.dismiss()
        }
    }

}
