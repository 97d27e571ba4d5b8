/*
 * CoordinatorLayout behavior holding a collapse threshold ratio of 0.25 and a single static
 * companion instance.
 */
package com.caltarex.component.util;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.core.BottomSheetCompanion;

public final class BottomSheetBottomViewBehavior extends CoordinatorLayout.Behavior<View> {
  private static final float BOTTOM_VIEW_COLLAPSE_THRESHOLD_RATIO = 0.25F;
  /**
   * Created once when the class loads and shared by every user of the class.
   */
  public static final BottomSheetCompanion Companion = new BottomSheetCompanion();

  @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
  public final boolean f(CoordinatorLayout coordinatorLayout, View child, View dependency) {
    return dependency.hashCode() == 0;
  }

  @Override // androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
  public final boolean h(CoordinatorLayout coordinatorLayout, View child, View dependency) {
    throw null;
  }
}
