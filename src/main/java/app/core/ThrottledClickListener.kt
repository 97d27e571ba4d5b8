package app.core

import android.os.SystemClock
import android.view.View
import kotlin.time.Duration

/** Passes a click on to [listener] only when [interval] has gone by since the last one it passed. */
class ThrottledClickListener(interval: Duration, private val listener: View.OnClickListener) : View.OnClickListener {
    private val intervalMs = interval.inWholeMilliseconds
    private var lastClickAt = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) {
            return
        }
        lastClickAt = now
        listener.onClick(v)
    }
}
