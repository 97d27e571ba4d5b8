/*
 * Material text field that adds one extra flag to the IME options of each input connection it
 * creates. Its constructors lead to the three-argument one with the editTextStyle attribute.
 */
package com.caltarex.component.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;

public class IncognitoEditText extends TextInputEditText {
    public IncognitoEditText(Context context) {
        this(context, null, 6, 0);
    }

    public IncognitoEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public IncognitoEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public IncognitoEditText(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 2 of the third argument decides whether the attributes are dropped. The style passed
        // on is always editTextStyle.
        this(context, (i & 2) != 0 ? null : attributeSet, R.attr.editTextStyle);
    }

    @Override // android.widget.TextView
    public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection onCreateInputConnection = super.onCreateInputConnection(editorInfo);
        // A single bit (1 << 24) is ORed in after the superclass has filled editorInfo. This keeps
        // every option the superclass set, and the superclass cannot overwrite the bit because it
        // has already run.
        editorInfo.imeOptions |= 16777216;
        return onCreateInputConnection;
    }
}
