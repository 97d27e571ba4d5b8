/*
 * Dismisses on destroy every time, and also on pause when dismissOnPause is set, so onDismiss can
 * run twice and must tolerate that.
 */
package com.caltarex.component.bottomsheet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class BottomSheetLifecycleObserver(
    private val onDismiss: () -> Unit,
    private val dismissOnPause: Boolean
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) = if (dismissOnPause) onDismiss() else Unit

    override fun onDestroy(owner: LifecycleOwner) = onDismiss()
}
