package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** View helpers for the keyboard. */
object UiExtensions {
    /**
     * Focuses the view and shows the keyboard for it, after delayMillis. Mask bit 1 means the
     * default delay (none).
     */
    @JvmStatic
    fun focusAndShowKeyboard(view: View, delayMillis: Long, mask: Int) {
        val delay = if ((mask and 1) != 0) 0L else delayMillis
        view.postDelayed({
            view.requestFocus()
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delay)
    }
}
