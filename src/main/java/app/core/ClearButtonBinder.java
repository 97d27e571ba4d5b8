/*
 * Keeps a clear button in step with a text field. The starting visibility is set once from the
 * field's current length, and a text watcher updates it after every later edit, including the edit
 * made by the button's own tap.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Joins a field's clear button to the field: shown while the field has text, a tap empties it.
 */
public final class ClearButtonBinder {
    private ClearButtonBinder() {
    }

    public static void bindClearButton(final View clearButton, final EditText input) {
        // Needed because the watcher below reacts only to edits made after it is added.
        clearButton.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
        // Setting the empty text fires afterTextChanged, which then hides the button.
        clearButton.setOnClickListener(v -> input.setText(""));
        // Each call adds another watcher, so binding the same field twice updates the button twice
        // per edit.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
