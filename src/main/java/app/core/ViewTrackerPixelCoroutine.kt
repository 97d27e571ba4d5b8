/*
 * Suspends while ViewTrackerPixelView polls the visibility of this view.
 */
package app.core

import com.caltarex.component.util.ViewTrackerPixelView

class ViewTrackerPixelCoroutine(private val view: ViewTrackerPixelView) {
    suspend fun run() {
        ViewTrackerPixelView.pollVisibility(view)
    }
}
