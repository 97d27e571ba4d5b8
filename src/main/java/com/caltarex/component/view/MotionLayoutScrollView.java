/*
 * NestedScrollView whose nested scrolling flag is set once in the constructor from the
 * android:nestedScrollingEnabled attribute. After that, the overridden setter discards every
 * request.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public final class MotionLayoutScrollView extends NestedScrollView {
    public MotionLayoutScrollView(Context context) {
        this(context, null, 6, 0);
    }

    public MotionLayoutScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public MotionLayoutScrollView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // With no attributes the superclass default remains, and it cannot be changed later.
        if (attributeSet == null) {
            return;
        }
        // The one attribute is resolved against the XML and the default style given by i. Index 0
        // refers to that single entry.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.nestedScrollingEnabled}, i, 0);
        // An attribute set that yields no value is rejected with IllegalArgumentException instead
        // of falling back to a default.
        if (!obtainStyledAttributes.hasValue(0)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
        // Bypass the no-op override so only the XML attribute can set this
        super.setNestedScrollingEnabled(obtainStyledAttributes.getBoolean(0, false));
        obtainStyledAttributes.recycle();
    }

    public MotionLayoutScrollView(Context context, AttributeSet attributeSet, int i, int i2) {
        // The third argument is only a mask: bit 2 drops the attributes, and 0 is passed as the
        // default style attribute.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Discards every request, so the value read from XML in the constructor stays in force.
     */
    @Override // androidx.core.widget.NestedScrollView, android.view.ViewGroup, android.view.View
    public void setNestedScrollingEnabled(boolean z) {
    }
}
