/*
 * Plain view whose background is a vertical gradient from a start color to the same color fully
 * transparent. The start color comes from the startColor attribute, or else from the theme's
 * layerColorFloor1 attribute.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.caltarex.component.R;

import java.util.Arrays;

import app.core.CoreHelpers;
import app.core.StringUtils;

public final class FadeView extends View {
    public FadeView(Context context) {
        this(context, null, 6, 0);
    }

    public FadeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public FadeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ColorStateList colorStateList = null;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FadeView);
            colorStateList = obtainStyledAttributes.getColorStateList(R.styleable.FadeView_startColor);
            // Released right after reading, since a TypedArray must not be used after recycle.
            obtainStyledAttributes.recycle();
        }
        // getDefaultColor ignores any per-state colors in the list. A missing attribute, or null
        // attributes, falls back to the theme color.
        int defaultColor = colorStateList != null ? colorStateList.getDefaultColor() : CoreHelpers.resolveThemeColor(context, R.attr.layerColorFloor1);
        int[] iArr = new int[2];
        iArr[0] = defaultColor;
        // Same color with zero alpha: "#RRGGBB" becomes "#00RRGGBB"
        iArr[1] = Color.parseColor(StringUtils.replace(String.format("#%06X", Arrays.copyOf(new Object[]{Integer.valueOf(0xffffff & defaultColor)}, 1)), "#", "#00"));
        // BOTTOM_TOP puts the first color at the bottom, so an opaque 0xFF336699 start fades to
        // 0x00336699 at the top. Masking with 0xFFFFFF first keeps the format at exactly six
        // digits, so adding the 00 prefix gives a valid eight-digit color.
        setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, iArr));
    }

    public FadeView(Context context, AttributeSet attributeSet, int i, int i2) {
        // The third argument is only a mask: bit 2 drops the attributes, and the default style
        // attribute passed on is always 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }
}
