package app.core;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The password-visibility end icon of a text field: ClickDispatcher kind 10 flips the masking, then
 * refreshes the icon.
 */
public final class PasswordToggleDelegate {
    public final TextInputLayout layout;
    public EditText editText;

    public PasswordToggleDelegate(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
    }

    /** The icon is checked while the password shows in plain text. */
    public final void refreshEndIcon() {
        layout.setEndIconChecked(editText != null && !(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
