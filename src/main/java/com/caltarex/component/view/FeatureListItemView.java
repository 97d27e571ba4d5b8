/*
 * Frame layout that inflates a row with an icon and a title, binds the two child views and applies
 * window insets. When the XML supplies them, it fills the icon and title from the
 * featureListItemViewIcon and featureListItemViewTitle attributes.
 */
package com.caltarex.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltarex.component.R;

import app.core.FeatureListItemBinding;
import app.core.FeatureListItemData;
import app.core.ViewBinderUtils;
import app.core.ViewInsetsHelper;

public final class FeatureListItemView extends FrameLayout {
    public final FeatureListItemBinding binding;

    public FeatureListItemView(Context context) {
        this(context, null, 6, 0);
    }

    public FeatureListItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }

    public FeatureListItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflating into this view itself makes the icon and title its children, so the lookups
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_feature_list_item, this);
        // i2 holds the ID being looked up at each step, so when a lookup finds nothing, the
        // exception below names the missing view.
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) ViewBinderUtils.findChildViewOrNull(i2, this);
        if (imageView != null) {
            i2 = R.id.title;
            TextView textView = (TextView) ViewBinderUtils.findChildViewOrNull(i2, this);
            if (textView != null) {
                FeatureListItemBinding featureListItemBinding = new FeatureListItemBinding(imageView, textView);
                this.binding = featureListItemBinding;
                // Insets are applied only after both views are bound. If either view is missing,
                // the constructor throws before this runs.
                ViewInsetsHelper.applyWindowInsets(this);
                if (attributeSet != null) {
                    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.FeatureListItemView);
                    Integer valueOf = Integer.valueOf(obtainStyledAttributes.getResourceId(R.styleable.FeatureListItemView_featureListItemViewIcon, -1));
                    // -1 is the no-value marker passed to getResourceId, so a missing icon
                    // attribute leaves the image unchanged.
                    Integer num = valueOf.intValue() != -1 ? valueOf : null;
                    if (num != null) {
                        imageView.setImageResource(num.intValue());
                    }
                    // A missing title attribute yields null from getString. That sets empty text,
                    // replacing whatever the layout gave.
                    textView.setText(obtainStyledAttributes.getString(R.styleable.FeatureListItemView_featureListItemViewTitle));
                    obtainStyledAttributes.recycle();
                }
                return;
            }
        }
        String resourceName = getResources().getResourceName(i2);
        // Reached when either lookup returns null. The message names the resource whose view was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FeatureListItemView(Context context, AttributeSet attributeSet, int i, int i2) {
        // Bit 2 of the third argument drops the attributes, and the default style attribute passed
        // on is always 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public final void setData(FeatureListItemData data) {
        ImageView imageView = this.binding.icon;
        throw null;
    }
}
