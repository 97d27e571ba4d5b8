/*
 * Groups a progress button, a text input and its surrounding input layout as one LayoutBinding, so
 * code can reach the three views through a single object.
 */
package app.core;

import com.caltarex.component.button.ProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormViews implements LayoutBinding {
    public final ProgressButton button;
    public final TextInputEditText input;
    public final TextInputLayout inputLayout;

    public FormViews(ProgressButton button, TextInputEditText input, TextInputLayout inputLayout) {
        this.button = button;
        this.input = input;
        this.inputLayout = inputLayout;
    }

}
