package app.core

import com.google.android.material.textfield.TextInputLayout

/**
 * The feedback form's checks on its text fields; a failed check shows its message on the field.
 */
object FormValidator {
    @JvmStatic
    fun getInputText(layout: TextInputLayout): String = layout.editText?.text?.toString() ?: ""

    @JvmStatic
    fun isEmpty(layout: TextInputLayout): Boolean = getInputText(layout).isEmpty()

    @JvmStatic
    fun updateError(layout: TextInputLayout, errorRes: Int, isValid: Boolean) {
        layout.error = if (isValid) null else layout.context.getString(errorRes)
    }

    /** Passes when the text is at most maxLength characters. */
    @JvmStatic
    fun validate(layout: TextInputLayout, maxLength: Int, errorRes: Int): Boolean {
        val isValid = getInputText(layout).length <= maxLength
        updateError(layout, errorRes, isValid)
        return isValid
    }
}
