/*
 * Hides this text view whenever its text is null or empty and shows it otherwise. Focus changes
 * and touches go to the platform view, but an IndexOutOfBoundsException from them is printed and
 * logged instead of propagating.
 */
package com.github.shadowsocks.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ErrorLogger

class AutoCollapseTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        try {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        } catch (npe: IndexOutOfBoundsException) {
            npe.printStackTrace()
            ErrorLogger.log(npe.message + "Throwable: ")
            npe.printStackTrace()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // GONE frees the layout space as well as hiding the view, so setting "" collapses it and
        // any non-empty text brings it back.
        visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (npe: IndexOutOfBoundsException) {
            npe.printStackTrace()
            ErrorLogger.log(npe.message + "Throwable: ")
            npe.printStackTrace()
            // After the caught failure, the touch is reported as not consumed.
            return false
        }
    }

}
