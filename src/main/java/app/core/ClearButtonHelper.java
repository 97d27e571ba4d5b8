/*
 * Shows a clear button only while its field holds text. bind sets the initial state, makes a tap
 * empty the field, and adds a watcher that rechecks the length after every change.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * A clear button for a text field: shown while the field has text, a tap empties the field.
 */
public final class ClearButtonHelper {
    private ClearButtonHelper() {
    }

    public static void bind(View clearButton, EditText editText) {
        clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
        // The emptied text triggers the watcher, which hides the button again.
        clearButton.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // GONE also frees the button's layout space; a null Editable counts as empty.
                clearButton.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
