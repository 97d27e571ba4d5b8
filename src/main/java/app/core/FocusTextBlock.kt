/*
 * Holds a suspend block and exposes it as a raw two-argument function: since a suspend lambda with
 * a receiver compiles to a Function2 of receiver and continuation, invoke passes scope and
 * continuation straight through.
 */
package app.core

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The body FragmentUtils.focusTextAfterDelay launches: after delayMillis the text gets the focus
 * and the keyboard is shown for it.
 */
@Suppress("UNUSED_PARAMETER")
class FocusTextBlock(
    private val fragment: Fragment,
    private val editText: EditText,
    private val delayMillis: Long,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The fragment may be detached by the time the delay ends: with a null context focus still
     * moves but no keyboard is requested.
     */
    private val block: suspend CoroutineScope.() -> Unit = {
        delay(delayMillis)
        editText.requestFocus()
        val inputMethodManager = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
