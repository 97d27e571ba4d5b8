/*
 * An edit text that ORs a fixed flag bit into the IME options each time an input connection is
 * created, keeping the options the superclass set.
 */
package com.caltarex.component.textfield

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

open class IncognitoEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * Marked final so subclasses cannot drop the flag.
     */
    final override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val connection = super.onCreateInputConnection(outAttrs)
        // This runs after super, which fills in outAttrs and would otherwise overwrite the flag.
        outAttrs.imeOptions = outAttrs.imeOptions or 0x1000000
        return connection
    }
}
