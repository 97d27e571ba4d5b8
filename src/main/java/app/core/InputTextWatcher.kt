package app.core

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Watches a feedback form field. Bound to a field, it clears the field's error as the user types;
 * bound to the feedback fragment, it tells the view model that the form changed.
 */
class InputTextWatcher(private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (target) {
            is TextInputEditText -> {
                var parent = target.parent
                while (parent != null && parent !is TextInputLayout) parent = parent.parent
                (parent as? TextInputLayout)?.error = null
            }
            is Fragment -> ViewModelProvider(target)[FeedbackViewModel::class.java].onFormChanged()
        }
    }
}
