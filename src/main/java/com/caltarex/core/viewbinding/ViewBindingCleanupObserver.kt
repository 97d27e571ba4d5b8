/*
 * On destroy, passes any existing binding to the delegate's onDestroyBinding, then sets the
 * delegate's binding to null.
 */
package com.caltarex.core.viewbinding

import unnamed.FragmentViewBindingDelegate
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost

class ViewBindingCleanupObserver(val delegate: FragmentViewBindingDelegate) : LifecycleCallbacks {

  override fun onDestroy(owner: LifecycleHost) {
      delegate.binding?.let { delegate.onDestroyBinding(it) }
      delegate.binding = null
  }
}
