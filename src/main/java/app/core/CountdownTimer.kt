package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A countdown's clock and the state countDown writes each second; the scope the countdown runs
 * in, on dispatcherContext.
 */
open class CountdownTimer(override val coroutineContext: CoroutineContext) : CoroutineScope {
    var dispatcherContext: CoroutineContext? = null

    open fun clock(): Long = System.currentTimeMillis()

    val timerState = TimerState()

    class TimerState {
        private val state = MutableStateFlow<Any?>(null)

        /** SecondsToFinish while counting, CountdownFinished at the end; null before the start. */
        val states: StateFlow<Any?> get() = state

        fun setState(value: Any) {
            state.value = value
        }
    }
}
