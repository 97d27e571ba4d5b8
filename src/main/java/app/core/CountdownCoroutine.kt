/*
 * Returns a coroutine body that publishes the whole seconds left until endTime once per second,
 * then publishes a finished state.
 */
package app.core

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun countDown(endTime: Long, timer: CountdownTimer): suspend CoroutineScope.() -> Unit = {
    var secondsRemaining: Int
    do {
        val now = timer.clock()
        // The conversion truncates, so 2,900 ms left gives 2. A negative gap clamps to 0, which is
        // published once and ends the loop.
        var remaining = (endTime - now).toDuration(DurationUnit.MILLISECONDS).toLong(DurationUnit.SECONDS)
        if (remaining < 0L) {
            remaining = 0L
        }
        secondsRemaining = remaining.toInt()
        timer.timerState.setState(SecondsToFinish(secondsRemaining))
        delay(1000L)
    } while (secondsRemaining > 0)
    timer.timerState.setState(CountdownFinished)
}
