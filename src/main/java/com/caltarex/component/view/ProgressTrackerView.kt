/*
 * A horizontal row of bars, one per step, where bars for steps up to currentStep use the selected
 * background and the rest use the unselected one. The step and total come from style attributes,
 * defaulting to 1 of 2, and are applied in init through setup. setup reuses bars already in its
 * list and rebuilds all children.
 */
package com.caltarex.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.caltarex.component.R
import app.core.dpToPx
import app.core.fix

class ProgressTrackerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttrs: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttrs) {
  private val items = mutableListOf<View>()
  var currentStep = 1
    private set
  var totalSteps = 2
    private set

  init {
    fix()
    orientation = HORIZONTAL

    attrs?.let {
      val typedArray = context.obtainStyledAttributes(it, R.styleable.ProgressTrackerView)
      currentStep = typedArray.getInt(R.styleable.ProgressTrackerView_progressTrackerViewStep, 1)
      totalSteps = typedArray.getInt(R.styleable.ProgressTrackerView_progressTrackerViewStepsTotal, 2)
      typedArray.recycle()
    }
    setup(currentStep, totalSteps)
  }

  private fun setup(step: Int, totalSteps: Int) {
    currentStep = step
    this.totalSteps = totalSteps

    (items.size until totalSteps).forEach { i ->
      val childView = View(context).apply {
        layoutParams = LayoutParams(24.dpToPx(), 4.dpToPx())
      }
      items.add(childView)
    }

    var index = 0
    // For step 2 of 4, bars 0 and 1 get the selected background and bars 2 and 3 the unselected
    // one.
    items.forEach { childView ->
      childView.setBackgroundResource(
        if (index < step)
          R.drawable.bg_tracker_item_selected
        else
          R.drawable.bg_tracker_item_unselected
      )
      index++
    }

    // Clearing the children first keeps bars from being added twice. Only the first bar has no
    // start margin; each later bar gets 6 dp.
    removeAllViews()
    items.forEachIndexed { i, v ->
      val marginStart = if (i > 0) 6.dpToPx() else 0
      (v.layoutParams as LayoutParams).marginStart = marginStart
      addView(v)
    }
  }
}
