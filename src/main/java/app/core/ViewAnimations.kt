package app.core

import android.view.View

/** Fades views in and out. */
object ViewAnimations {
    /**
     * Fades the view to visible or to GONE. Mask bit 4 means the default duration, 200 ms.
     */
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean, durationMs: Long, mask: Int) {
        if (view == null) {
            return
        }
        val duration = if ((mask and 4) != 0) 200L else durationMs
        view.animate().setListener(null).cancel()
        if (visible) {
            if (view.visibility == View.VISIBLE && view.alpha == 1f) return
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration).start()
        } else {
            if (view.visibility != View.VISIBLE) return
            view.animate().alpha(0f).setDuration(duration).withEndAction { view.visibility = View.GONE }.start()
        }
    }
}
