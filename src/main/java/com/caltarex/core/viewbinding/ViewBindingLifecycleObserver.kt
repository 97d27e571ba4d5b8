/*
 * Subscribes an observer to the fragment's viewLifecycleOwnerLiveData on create and unsubscribes
 * it on destroy, so the observeForever registration ends with the host lifecycle.
 */
package com.caltarex.core.viewbinding

import unnamed.FragmentViewBindingDelegate
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost
import unnamed.ViewLifecycleOwnerObserver

class ViewBindingLifecycleObserver(val delegate: FragmentViewBindingDelegate) : LifecycleCallbacks {

  /**
   * Held in a field so that removeObserver receives the same instance that was registered.
   */
  val lifecycleObserver = ViewLifecycleOwnerObserver(delegate, 0)

  override fun onCreate(owner: LifecycleHost) {
      delegate.fragment.viewLifecycleOwnerLiveData.observeForever(lifecycleObserver)
  }

  override fun onDestroy(owner: LifecycleHost) {
      delegate.fragment.viewLifecycleOwnerLiveData.removeObserver(lifecycleObserver)
  }
}
