package app.core

import android.text.style.ClickableSpan
import android.view.View

/**
 * A tappable link in a dialog text: runs its link action.
 */
class LinkClickSpan(
    private val action: LinkAction,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action.invoke()
    }
}
