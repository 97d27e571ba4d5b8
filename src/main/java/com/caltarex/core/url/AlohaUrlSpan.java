/*
 * A URLSpan subclass whose constructor hands a null URL to the superclass. Because the constructor
 * is protected and the class final, only code in this package can create one.
 */
package com.caltarex.core.url;

import android.text.style.URLSpan;
import android.view.View;

public final class AlohaUrlSpan extends URLSpan {
    protected AlohaUrlSpan() {
        super((String) null);
    }

    @Override // android.text.style.URLSpan, android.text.style.ClickableSpan
    public final void onClick(View widget) {
        throw null;
    }
}
