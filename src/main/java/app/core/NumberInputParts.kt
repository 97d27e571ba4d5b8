package app.core

import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.caltarex.component.R
import com.caltarex.component.view.NumberInputView

/** Hears the number of a NumberInputView on every change. */
fun interface NumberInputListener {
    fun onNumberChanged(number: String)
}

/** NumberInputView's custom-view setup: its dp sizes use this view's display density. */
fun setupCustomView(view: View) = DimensionUtils.initialize(view)

/** The menu of a view's copy action mode (paste). */
fun viewKey(@Suppress("UNUSED_PARAMETER") view: View): Int = R.menu.menu_paste

fun setupAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat) = ViewCompat.setAccessibilityDelegate(view, delegate)

/** An open copy action mode of a view. */
class ViewActionHolder(@JvmField val actionMode: ActionMode?) {
    var isVisible: Boolean = actionMode != null
}

/** A long click opens the action mode of menuRes; a tapped item goes to the action, then the mode ends. */
class LongClickCopyListener(private val menuRes: Int, private val action: (Any) -> Any?) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        view.startActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                mode.menuInflater.inflate(menuRes, menu)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu) = false

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                action(item)
                mode.finish()
                return true
            }

            override fun onDestroyActionMode(mode: ActionMode) = Unit
        })
        return true
    }
}

/**
 * NumberInputView's watcher of its hidden edit text (kind 0): each cell shows its digit, the cell of
 * the next digit is selected and the listener hears the number.
 */
class NumberInputTextWatcher(private val view: NumberInputView, @Suppress("UNUSED_PARAMETER") kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val number = s?.toString().orEmpty()
        val cells = with(view.binding) { listOf(numberInput1, numberInput2, numberInput3, numberInput4, numberInput5, numberInput6) }
        cells.forEachIndexed { i, cell ->
            cell.text = number.getOrNull(i)?.toString() ?: ""
            cell.isSelected = i == minOf(number.length, NumberInputView.MAX_NUMBER_LENGTH - 1)
        }
        view.listener?.onNumberChanged(number)
    }
}

/** NumberInputView's focus (kind 0): the cell of the next digit is selected only while the input has focus. */
class NumberInputFocusListener(private val view: NumberInputView, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val length = view.binding.numberEditText.length()
        val cells = with(view.binding) { listOf(numberInput1, numberInput2, numberInput3, numberInput4, numberInput5, numberInput6) }
        cells.forEachIndexed { i, cell -> cell.isSelected = hasFocus && i == minOf(length, NumberInputView.MAX_NUMBER_LENGTH - 1) }
    }
}

/** NumberInputView's accessibility (kind 3): the view reads as the number entered. */
class NumberInputAccessibilityDelegate(private val view: NumberInputView, @Suppress("UNUSED_PARAMETER") kind: Int) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.text = view.binding.numberEditText.text
    }
}
