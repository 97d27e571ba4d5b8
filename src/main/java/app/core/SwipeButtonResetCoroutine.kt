/*
 * Suspends until the filtered state event flow completes, then resets and redraws the swipe button
 * unless it is flagged to stop.
 */
package app.core

import com.caltarex.component.button.SwipeButton
import kotlinx.coroutines.flow.collect

internal suspend fun SwipeButtonResetCoroutine(swipeButton: SwipeButton) {
    val events = swipeButton.controller.state.events
    val filteredFlow = FilteredFlow(events, 11)
    filteredFlow.collect()

    if (!swipeButton.isNeedToStop) {
        swipeButton.reset()
        swipeButton.invalidateState()
    }
}
