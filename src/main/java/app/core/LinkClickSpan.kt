package app.core

import android.text.style.ClickableSpan
import android.view.View

/**
 * A link in a dialog text that runs its action when tapped. Kind 2 is the privacy-policy link,
 * kind 3 the terms-of-use link.
 */
class LinkClickSpan(private val action: LinkAction, val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }
}
