/*
 * Shows six digit cells on top of one edit text from the inflated binding, and hands text changes,
 * focus, long-press copy and accessibility to helper objects attached in init. The error state is
 * a flag, a message and an error background on every cell: setError turns it on, clearError turns
 * it off, and the first touch-down while in error clears both and empties the edit text. Each
 * dispatched touch stores its coordinates in touchLocation. Any action mode held in activeSession
 * is finished on touch-down, configuration change and detach.
 */
package com.caltarex.component.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.caltarex.component.R
import com.caltarex.component.databinding.ViewNumberInputBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.core.LongClickCopyListener
import app.core.NumberInputAccessibilityDelegate
import app.core.NumberInputFocusListener
import app.core.NumberInputListener
import app.core.NumberInputTextWatcher
import app.core.ViewActionHandler
import app.core.ViewActionHolder
import app.core.setupAccessibilityDelegate
import app.core.setupCustomView
import app.core.viewKey

/**
 * Also a coroutine scope running on the main dispatcher, so coroutines launched on this view run
 * on the UI thread.
 */
class NumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    companion object {
        /**
         * Matches the six cells listed in numberViews.
         */
        const val MAX_NUMBER_LENGTH = 6
    }

    /**
     * Lets clearError return early when no error is shown, so repeated calls skip reloading the
     * drawables.
     */
    private var hasError: Boolean = false
    var listener: NumberInputListener? = null
    @JvmField val binding = ViewNumberInputBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Order matters: the first entry is the cell marked selected in init.
     */
    private val numberViews = listOf(
        binding.numberInput1,
        binding.numberInput2,
        binding.numberInput3,
        binding.numberInput4,
        binding.numberInput5,
        binding.numberInput6,
    )
    private val touchLocation = intArrayOf(0, 0)
    private var activeSession: ViewActionHolder? = null

    init {
        setupCustomView(this)
        // Forced left-to-right so the cells keep their order in right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        isClickable = true
        isFocusable = true

        // Only the first cell starts selected.
        numberViews.first().isSelected = true
        binding.numberEditText.addTextChangedListener(NumberInputTextWatcher(this, 0))

        val copyActionId = viewKey(this)
        setOnLongClickListener(LongClickCopyListener(copyActionId, ViewActionHandler(this, 4)))

        setupAccessibilityDelegate(this, NumberInputAccessibilityDelegate(this, 3))
        binding.numberEditText.run {
            onFocusChangeListener = NumberInputFocusListener(this@NumberInputView, 0)
        }
    }

    fun clearError() {
        // Nothing to undo when no error is set.
        if (!hasError) return

        hasError = false
        binding.errorMessage.text = null
        numberViews.forEach {
            it.background = ContextCompat.getDrawable(context, R.drawable.number_input_background_idle)
        }
    }

    fun setError(errorMessage: String?) {
        // A null or empty message clears the error, so setError(null) and clearError() do the same
        // thing.
        if (errorMessage.isNullOrEmpty()) {
            clearError()
        } else {
            binding.errorMessage.text = errorMessage
            hasError = true
            numberViews.forEach {
                it.background = ContextCompat.getDrawable(context, R.drawable.number_input_background_error)
            }
        }
    }

    fun setNumber(number: String) {
        // Goes through setText, so the text watcher attached in init sees the new value like typed
        // input.
        binding.numberEditText.setText(number)
    }

    ////////////////////////////////////////////////////////////////////
    //                       Action Mode                              //
    ////////////////////////////////////////////////////////////////////

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // A touch-down while an action mode is showing finishes it before the event reaches the
        // children.
        if (event.action == MotionEvent.ACTION_DOWN && activeSession != null && activeSession?.isVisible == true) {
            clearActionMode()
        }

        // Touching a view that shows an error resets it. The error is cleared first, then the edit
        // text is emptied, which the text watcher also sees.
        if (event.action == MotionEvent.ACTION_DOWN && hasError) {
            clearError()
            binding.numberEditText.text?.clear()
        }

        // Coordinates are relative to this view and cut to whole pixels. They are updated for
        // every action, not only touch-down.
        touchLocation[0] = event.x.toInt()
        touchLocation[1] = event.y.toInt()
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        clearActionMode()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearActionMode()
    }

    override fun setEnabled(enabled: Boolean) {
        // Enabled state is pushed to every cell and to the edit text, so none of them keeps its
        // old state.
        super.setEnabled(enabled)
        numberViews.forEach {
            it.isEnabled = enabled
        }
        binding.numberEditText.isEnabled = enabled
    }

    /**
     * Finishes the mode if one is held, and always drops the reference.
     */
    fun clearActionMode() {
        activeSession?.actionMode?.finish()
        activeSession = null
    }
}
