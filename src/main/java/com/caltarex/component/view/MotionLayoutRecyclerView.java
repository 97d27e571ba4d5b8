/*
 * RecyclerView whose nested scrolling flag is fixed at construction from the
 * android:nestedScrollingEnabled attribute. Afterwards it cannot be changed, because the public
 * setter is overridden to do nothing.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class MotionLayoutRecyclerView extends RecyclerView {
    public MotionLayoutRecyclerView(Context context) {
        this(context, null, 6, 0);
    }

    public MotionLayoutRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public MotionLayoutRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Without attributes the superclass default is kept, and nothing later can change it
        // through the setter.
        if (attributeSet == null) {
            return;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.nestedScrollingEnabled}, i, 0);
        // When attributes are given, a missing value is an error rather than a default. The lookup
        // also consults the default style named by i.
        if (!obtainStyledAttributes.hasValue(0)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
        // Bypass the no-op override so only the XML attribute can set this
        super.setNestedScrollingEnabled(obtainStyledAttributes.getBoolean(0, false));
        obtainStyledAttributes.recycle();
    }

    public MotionLayoutRecyclerView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 2 of the third argument drops the attributes, and the default style attribute
        // becomes 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Every call through this override is ignored, so only the constructor's super call sets the
     * flag.
     */
    @Override // androidx.recyclerview.widget.RecyclerView, android.view.View
    public void setNestedScrollingEnabled(boolean z) {
    }
}
