package app.core;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The clear-text end icon of a text field: ClickDispatcher kind 3 clears the text, then refreshes the icon.
 */
public final class ClearTextIconDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public ClearTextIconDelegate(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
    }

    /** The icon shows only while the field holds text. */
    public final void refreshEndIcon() {
        layout.setEndIconVisible(editText != null && editText.getText() != null && editText.getText().length() > 0);
    }
}
