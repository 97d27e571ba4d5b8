/*
 * Draws a horizontal progress strip: a background bar, then a filled bar of width times progress,
 * with a rounded tip while progress is between 0 and 1. setProgress animates from the current
 * value to the target, and the animator's updates redraw the view. Each call also restarts a
 * 30-second main-thread timeout that forces completion. Reaching 1 makes the next draw reset
 * progress to 0 and paint nothing.
 */
package com.caltarex.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import unnamed.dpToPx

class ToolbarProgressView(context: Context, attrs: AttributeSet) : View(context, attrs),
    ValueAnimator.AnimatorUpdateListener, Runnable {

    private val delayMillis = 30_000L
    private val handler = Handler(Looper.getMainLooper())
    private val capRadius = 2.dpToPx()

    private val backgroundPaint = Paint().apply { isAntiAlias = true }
    private val progressPaint = Paint().apply { isAntiAlias = true }

    private val capRect = RectF()

    private val animator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        duration = 250
    }

    private var progress: Float = 0f

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progress = animation.animatedValue as Float
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Updates only reach the view while it is attached, and detaching also drops the pending
        // timeout.
        animator.addUpdateListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.removeUpdateListener(this)
        handler.removeCallbacks(this)
    }

    override fun onDraw(canvas: Canvas) {
        var progressWidth = width.toFloat()

        // Both finished and empty draw nothing, and a finished bar resets to 0 so the next
        // setProgress animates up from 0.
        if (progress >= 1f || progress == 0f) {
            if (progress >= 1f) handler.removeCallbacks(this)
            progress = 0f
            progressWidth = 0f
        }

        canvas.drawRect(0f, 0f, progressWidth, height.toFloat(), backgroundPaint)

        progressWidth = width * progress
        canvas.drawRect(0f, 0f, progressWidth, height.toFloat(), progressPaint)

        // Rounded cap at the end of the progress line
        if (progress > 0f && progress < 1f) {
            // The oval is 2 × capRadius wide and centred on the tip, and the arc from 270°
            // sweeping 180° fills its right half.
            capRect.set(progressWidth - capRadius, 0f, progressWidth + capRadius, height.toFloat())
            canvas.drawArc(capRect, 270f, 180f, true, progressPaint)
        }
    }

    /**
     * Timeout path: the animator runs from 1 to 1, so its updates force redraws that clear the
     * finished bar.
     */
    override fun run() {
        progress = 1f
        animator.cancel()
        animator.setFloatValues(progress, 1f)
        animator.start()
    }

    fun setProgressColors(backgroundColor: Int, progressColor: Int) {
        backgroundPaint.color = backgroundColor
        progressPaint.color = progressColor
    }

    fun setProgress(newProgress: Float) {
        val delay = delayMillis
        val animator = this.animator
        val handler = this.handler

        // Full progress skips animation: invalidate alone lets onDraw clear the bar.
        if (newProgress >= 1f) {
            handler.removeCallbacks(this)
            handler.postDelayed(this, delay)

            progress = 1f
            animator.cancel()
            invalidate()
        } else {
            handler.removeCallbacks(this)
            handler.postDelayed(this, delay)

            animator.cancel()
            // Starts from the drawn value, for example animating 0.3 to 0.6 over 250 ms.
            animator.setFloatValues(progress, newProgress)
            animator.start()
        }
    }
}
