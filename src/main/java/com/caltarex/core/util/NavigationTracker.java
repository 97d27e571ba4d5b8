/*
 * Registers as both a navigation destination listener and a lifecycle observer, but both callbacks
 * have empty bodies, so no event changes any state.
 */
package com.caltarex.core.util;

import androidx.navigation.NavController;

import unnamed.DefaultLifecycleObserver;
import unnamed.LifecycleOwner;
import unnamed.NavDestination;

public final class NavigationTracker implements NavController.OnDestinationChangedListener, DefaultLifecycleObserver {
   @Override
   public final void a(NavController controller, NavDestination destination) {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
   }
}
