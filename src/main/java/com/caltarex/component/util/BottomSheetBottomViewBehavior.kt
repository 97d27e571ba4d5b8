/*
 * A CoordinatorLayout behaviour whose dependency test matches only views with a hash code of zero,
 * and whose change callback throws NullPointerException.
 */
package com.caltarex.component.util

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

class BottomSheetBottomViewBehavior : CoordinatorLayout.Behavior<View>() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency.hashCode() == 0
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        throw NullPointerException()
    }
}
