/*
 * An edit text that opts out of autofill whatever its attributes say.
 */
package com.caltarex.component.textfield

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Fix to disable autofill.
 */
class NoAutofillTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * AUTOFILL_TYPE_NONE tells the autofill framework that this view holds no value it can fill.
     */
    override fun getAutofillType(): Int = AUTOFILL_TYPE_NONE
}
