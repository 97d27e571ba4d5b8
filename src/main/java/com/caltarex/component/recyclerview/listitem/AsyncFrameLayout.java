/*
 * Frame layout that fills its parent's width, wraps its height to its content, and at construction
 * inflates the given layout resource directly into itself as its children.
 */
package com.caltarex.component.recyclerview.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.Intrinsics;

public final class AsyncFrameLayout extends FrameLayout {
    public AsyncFrameLayout(Context context, AttributeSet attributeSet, int layoutResId) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        new ArrayList();
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        LayoutInflater.from(context).inflate(layoutResId, this, true);
    }
}
