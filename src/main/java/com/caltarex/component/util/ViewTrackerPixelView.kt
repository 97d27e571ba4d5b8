/*
 * A view that measures to one pixel and, once startTracking is called, checks every 500 ms whether
 * it is attached, VISIBLE and has an on-screen rectangle. Each result is written to a wrapped
 * boolean state. Polling runs as a coroutine on the main dispatcher. Detaching cancels the poll
 * and marks a started view STOPPED_DETACHED. Attaching restarts tracking only from that state, so
 * a view that was never started stays idle.
 */
package com.caltarex.component.util

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.core.TrackingState
import app.core.CoreHelpers.Companion.wrapNullable
import kotlin.coroutines.CoroutineContext

class ViewTrackerPixelView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), CoroutineScope {

  private val scope = CoroutineScope(Dispatchers.Main)
  private val visibilityState = wrapNullable(false)
  private var job: Job? = null
  private var trackerEnabled = false
  private val visibleRect = Rect()

  private var state = TrackingState.NOT_STARTED

  init {
    minimumWidth = 1
    minimumHeight = 1
  }

  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext

  /**
   * The loop ends only when its job is cancelled, which delay observes.
   */
  private suspend fun pollVisibility() {
    while (true) {
      visibilityState.value = isVisibleOnScreen()
      delay(CHECK_PERIOD_MS)
    }
  }

  fun isVisibleOnScreen(): Boolean {
    // getGlobalVisibleRect returns false when the view is fully clipped or off screen, and it
    // fills visibleRect as a side effect.
    return this.isAttachedToWindow() && visibility == View.VISIBLE && getGlobalVisibleRect(visibleRect)
  }

  fun startTracking() {
    state = TrackingState.STARTED
    // Sampling once before launching publishes a value right away instead of after the first 500
    // ms wait.
    visibilityState.value = isVisibleOnScreen()
    job = launch { pollVisibility() }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (state == TrackingState.STOPPED_DETACHED) {
      startTracking()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // A view that was never started stays NOT_STARTED, so reattaching it does not begin polling.
    state = if (state != TrackingState.NOT_STARTED) {
      TrackingState.STOPPED_DETACHED
    } else {
      TrackingState.NOT_STARTED
    }

    visibilityState.value = isVisibleOnScreen()
    job?.cancel()
    job = null
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Always measured as a single pixel
    setMeasuredDimension(1, 1)
  }

  companion object {
    private const val CHECK_PERIOD_MS = 500L
  }
}
