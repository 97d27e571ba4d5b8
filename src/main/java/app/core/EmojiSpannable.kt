package app.core

import android.text.Spannable

/** The text ServiceHub puts emoji spans on. */
class EmojiSpannable(@JvmField val text: Spannable) {
    fun setSpan(what: Any, start: Int, end: Int, flags: Int) {
        text.setSpan(what, start, end, flags)
    }
}
