/*
 * Inflates a fixed settings-row layout into itself and checks that its highlight frame, icon and
 * title children exist. It then styles itself as a full-width row at least 56 dp tall, and fills
 * the title and icon from the XML attributes aboutSettingText and aboutSettingIcon when they are
 * set. If any child is missing, construction stops with a NullPointerException naming the resource
 * of the first lookup that failed.
 */
package com.caltarex.settings.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caltarex.component.R;

import unnamed.Intrinsics;
import unnamed.ResultUtils;
import unnamed.UtilsKt;

public final class AboutSettingItemView extends ConstraintLayout {
    public AboutSettingItemView(Context context, AttributeSet attributeSet) {
        // Inflation from XML lands here, with the touchable list-item theme attribute as the
        // default style.
        this(context, attributeSet, R.attr.listItemTouchableStyle);
    }

    public AboutSettingItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(com.caltarex.settings.core.R.layout.view_about_setting_item, this);
        // viewId is updated before each lookup so that, on failure, the code after the nested
        // checks reports the ID that was not found; the highlight frame is only checked for
        // presence, not kept.
        int viewId = com.caltarex.settings.core.R.id.highlightLayout;
        if ((FrameLayout) ResultUtils.findChildViewById(viewId, this) != null) {
            viewId = com.caltarex.settings.core.R.id.icon;
            ImageView imageView = (ImageView) ResultUtils.findChildViewById(viewId, this);
            if (imageView != null) {
                viewId = com.caltarex.settings.core.R.id.title;
                TextView textView = (TextView) ResultUtils.findChildViewById(viewId, this);
                if (textView != null) {
                    UtilsKt.applyItemStyle(this);
                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
                    setMinimumHeight(UtilsKt.dpToPx(56));
                    setLayoutParams(layoutParams);
                    if (attributeSet != null) {
                        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet,
                                com.caltarex.settings.core.R.styleable.AboutSettingItemView);
                        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…ble.AboutSettingItemView)");
                        String string = obtainStyledAttributes.getString(com.caltarex.settings.core.R.styleable.AboutSettingItemView_aboutSettingText);
                        Drawable drawable = obtainStyledAttributes.getDrawable(com.caltarex.settings.core.R.styleable.AboutSettingItemView_aboutSettingIcon);
                        // A null value means the attribute was not set, so the text or image from
                        // the inflated layout stays as it is.
                        if (string != null) {
                            textView.setText(string);
                        }
                        if (drawable != null) {
                            imageView.setImageDrawable(drawable);
                        }
                        // Recycled only after both values have been read; the array must not be
                        // used afterwards.
                        obtainStyledAttributes.recycle();
                    }
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
