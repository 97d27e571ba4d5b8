/*
 * Animator listener that applies a stored gravity to a view group, with the timing chosen by mode.
 * With mode 1 it sets GravityContainer.currentGravity at animation start. At the end, mode 0 sets
 * the FrameLayout's layout gravity and fades it back in, while any other mode, including 1, sets
 * currentGravity again.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewGroup
import android.widget.FrameLayout

class GravityFadeAnimatorListener(
    val group: ViewGroup,
    val gravity: Int,
    val mode: Int,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            1 -> (group as GravityContainer).currentGravity = gravity
            else -> super.onAnimationStart(animator)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                val frameLayout = group as FrameLayout
                val layoutParams = frameLayout.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = gravity
                // Reassigning layoutParams requests a new layout, which is what makes the changed
                // gravity take effect.
                frameLayout.layoutParams = layoutParams
                // Fades back to full opacity over 200 ms after a 200 ms delay. Clearing the
                // listener keeps this callback from running again for the fade.
                frameLayout.animate().alpha(1.0f).setDuration(200L).setStartDelay(200L).setListener(null).start()
            }
            else -> {
                (group as GravityContainer).currentGravity = gravity
            }
        }
    }
}
