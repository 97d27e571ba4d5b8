/*
 * Implements both the destination-changed listener and the lifecycle callbacks with empty bodies,
 * so the navigation and destroy events it receives have no effect.
 */
package com.caltarex.core.util

import androidx.navigation.NavController
import unnamed.DestinationChangedListener
import unnamed.LifecycleCallbacks
import unnamed.LifecycleHost
import unnamed.SimpleType

class NavigationTracker : DestinationChangedListener, LifecycleCallbacks {

  override fun onDestinationChanged(controller: NavController, destination: SimpleType) {
  }

  override fun onDestroy(owner: LifecycleHost) {
  }
}
