/*
 * A swipe-to-refresh container that takes any touch event with more than one pointer away from its
 * children, and otherwise falls back to the standard interception logic.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SinglePointerSwipeRefreshLayout extends SwipeRefreshLayout {

  public SinglePointerSwipeRefreshLayout(@NonNull Context context) {
    this(context, null);
  }

  public SinglePointerSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // A null event counts as zero pointers and falls through to the superclass.
    return (ev != null ? ev.getPointerCount() : 0) > 1 || super.onInterceptTouchEvent(ev);
  }
}
