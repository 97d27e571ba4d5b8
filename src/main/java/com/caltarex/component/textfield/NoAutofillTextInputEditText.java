/*
 * Material text field whose only change is the autofill type it reports, which is fixed at 0
 * regardless of content.
 */
package com.caltarex.component.textfield;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.R;
import com.google.android.material.textfield.TextInputEditText;

public final class NoAutofillTextInputEditText extends TextInputEditText {
    public NoAutofillTextInputEditText(Context context) {
        this(context, null, 6, 0);
    }

    public NoAutofillTextInputEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public NoAutofillTextInputEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.View
    public int getAutofillType() {
        // This always returns 0, whatever the field holds, so the superclass's choice of autofill
        // type never applies.
        return 0;
    }

    public NoAutofillTextInputEditText(Context context, AttributeSet attributeSet, int i, int i2) {
        // Same mask rule as the other constructors: bit 2 of the third argument drops the
        // attributes, and the style is always editTextStyle.
        this(context, (i & 2) != 0 ? null : attributeSet, R.attr.editTextStyle);
    }
}
