/*
 * A FrameLayout that inflates a floating action button with a counter badge and exposes click,
 * icon, counter text and badge visibility. Init looks up four required children and throws if any
 * is missing. If the counterFabShownByDefault attribute is false, the view starts at zero scale
 * and GONE. setCounterValue either sets the text at once or runs a two-step scale-and-fade
 * animation whose end action sets the text with animation off. The hidden views are reached only
 * through the views holder built in init.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import com.caltarex.component.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.core.CounterViews
import app.core.cancelAnimations
import app.core.dimenPixelSize
import app.core.dpToPxFloat
import app.core.fadeVisibility
import app.core.findChildView
import app.core.setNamedOnClickListener

class CounterFloatingActionButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val views: CounterViews

  private val animationDuration = 150L

  init {
    LayoutInflater.from(context).inflate(R.layout.view_upload_files_button, this)
    // Looks up the inflated children; the id of the first missing one is reported
    var missingViewId = R.id.counterBackground
    // The id is advanced just before each lookup, so on failure it names the child not found. If
    // the background and fab are found but counterLayout is not, the message names counterLayout.
    var counterViews: CounterViews? = null
    // The background child is only checked for presence and is not kept.
    if (findChildView(missingViewId, this) != null) {
      missingViewId = R.id.counterFab
      val counterFab = findChildView(missingViewId, this) as FloatingActionButton?
      if (counterFab != null) {
        missingViewId = R.id.counterLayout
        val counterLayout = findChildView(missingViewId, this) as FrameLayout?
        if (counterLayout != null) {
          missingViewId = R.id.counterTextView
          val counterTextView = findChildView(missingViewId, this) as AppCompatTextView?
          if (counterTextView != null) {
            counterViews = CounterViews(counterFab, counterLayout, counterTextView)
          }
        }
      }
    }
    views = counterViews
      ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(missingViewId)))
    minimumWidth = dimenPixelSize(R.dimen.counter_floating_action_button_size, this)
    minimumHeight = dimenPixelSize(R.dimen.counter_floating_action_button_size, this)
    views.counterLayout.elevation = dpToPxFloat(12) + 1f
    // Turning off clipping lets the badge draw beyond the frame's bounds, including while it is
    // scaled to 1.1.
    clipChildren = false
    clipToPadding = false
    // The badge shows "1" until setCounterValue is called.
    views.counterTextView.text = "1"

    attrs?.let {
      val styledAttributes = context.obtainStyledAttributes(it, R.styleable.CounterFloatingActionButton)
      val shownByDefault = styledAttributes.getBoolean(R.styleable.CounterFloatingActionButton_counterFabShownByDefault, true)
      // The default is true, so the view stays as inflated unless the attribute explicitly hides
      // it.
      if (!shownByDefault) {
        scaleX = 0f
        scaleY = 0f
        visibility = View.GONE
      }
      styledAttributes.recycle()
    }
  }

  override fun setOnClickListener(onClickListener: View.OnClickListener?) {
    // The listener goes to the inner button instead of this frame, so taps on the button fire it.
    views.counterFab.setNamedOnClickListener(onClickListener)
  }

  fun setIcon(@DrawableRes icon: Int) {
    views.counterFab.setImageResource(icon)
  }

  /**
   * With animate false, the text is set at once and running animations are left alone. With
   * cancelRunning false, a new animation starts over any animation already in progress.
   */
  fun setCounterValue(value: Int, animate: Boolean = true, cancelRunning: Boolean = true) {
    if (animate.not()) {
      views.counterTextView.text = value.toString()
      return
    }

    if (cancelRunning) {
      views.counterLayout.cancelAnimations()
    }

    // Scales to 1.1 over 150 ms and fades the text out; the end action sets the text, fades it
    // back in and scales the counter back to 1.
    views.counterLayout.animate()
      .scaleX(1.1f)
      .scaleY(1.1f)
      .setDuration(animationDuration)
      .withStartAction { views.counterTextView.fadeVisibility(false, duration = animationDuration) }
      .withEndAction {
        // This recursive call passes animate false, so it only sets the text and cannot start
        // another animation.
        setCounterValue(value, false)
        views.counterTextView.fadeVisibility(true, duration = animationDuration)
        views.counterLayout.animate()
          .scaleX(1f)
          .scaleY(1f)
          .setDuration(animationDuration)
          .start()
      }
      .start()
  }

  fun setCounterVisible(visible: Boolean) {
    views.counterLayout.visibility = if (visible) View.VISIBLE else View.GONE
  }

  companion object {
    const val DEFAULT_STATE: Int = 0
  }
}
