package app.core

import android.text.style.ClickableSpan
import android.view.View

/** A link span that runs its action on click (kind 0: the paywall's terms/privacy links). */
class ClickableSpanWrapper(private val action: Function0<*>, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }
}
