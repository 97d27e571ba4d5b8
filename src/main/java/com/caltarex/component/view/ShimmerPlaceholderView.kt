/*
 * A placeholder whose background tint pulses between two colours. All instances share one animator
 * stored in the companion's ShimmerAnimationController. A view that is attached and VISIBLE joins
 * the controller's views, and the first one starts the animator. On every frame the animator tints
 * each member with its own colours. When a view stops being visible and no members remain, the
 * animator is cancelled and released. Visibility is rechecked on attach, detach and visibility
 * change.
 */
package com.caltarex.component.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import com.caltarex.component.R
import unnamed.ArgbEvaluator2
import unnamed.ShimmerAnimationController
import unnamed.coroutineAssert
import unnamed.resolveAttrColor

class ShimmerPlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * One half-cycle: with REVERSE and INFINITE the fraction goes 0 to 1 in 500 ms, then back
         * in 500 ms, and repeats.
         */
        const val LOADING_ANIMATION_DURATION_MS = 500L

        /**
         * One controller for every instance in the process, so all placeholders pulse in step.
         */
        private val animationController = ShimmerAnimationController(1)
    }

    private var startColor = context.resolveAttrColor(R.attr.backgroundColorSecondary)
    private var endColor = context.resolveAttrColor(R.attr.fillColorQuinary)

    private val shimmerGradient = ArgbEvaluator2.getInstance()

    /**
     * Every change reruns updateAnimation.
     */
    private var attachedToWindow = false
        set(value) {
            field = value
            updateAnimation()
        }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShimmerPlaceholderView)
            startColor =
                typedArray.getColor(R.styleable.ShimmerPlaceholderView_placeholderViewStartColor, startColor)
            endColor = typedArray.getColor(R.styleable.ShimmerPlaceholderView_placeholderViewEndColor, endColor)

            typedArray.recycle()
        }

        // The layout preview shows the start colour statically, since updateAnimation returns at
        // once in edit mode.
        if (isInEditMode) {
            backgroundTintList = ColorStateList.valueOf(startColor)
        }
    }

    fun updateAnimation() {
        if (isInEditMode) return

        // Checks only this view's own visibility flag together with attachment.
        val visible = attachedToWindow && visibility == VISIBLE

        coroutineAssert()
        if (visible) {
            animationController.views += this
        } else {
            animationController.views -= this
        }

        // Starts only when no animator is running. The early return skips the stop check below.
        if (visible && !animationController.isLoadingAnimationRunning) {
            animationController.isLoadingAnimationRunning = true
            val loadingAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = LOADING_ANIMATION_DURATION_MS
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    val fraction = it.animatedValue as Float
                    animationController.views.forEach { view ->
                        val value = view.shimmerGradient.evaluate(fraction, view.startColor, view.endColor)
                        view.backgroundTintList = ColorStateList.valueOf(value)
                    }
                }
            }

            loadingAnimator.start()
            animationController.loadingAnimator = loadingAnimator
            return
        }

        // Stops only once every member has left, so one hidden view does not freeze the others.
        if (!visible && animationController.isLoadingAnimationRunning && animationController.views.isEmpty()) {
            animationController.isLoadingAnimationRunning = false
            animationController.loadingAnimator?.run {
                // Listeners are removed before cancel so no more frames touch the views.
                removeAllUpdateListeners()
                cancel()
            }
            animationController.loadingAnimator = null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }
}
