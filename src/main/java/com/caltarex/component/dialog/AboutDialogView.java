package com.caltarex.component.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.core.AboutDialogBinding;
import app.core.AboutDialogData;
import app.core.ButtonClickAdapter;
import app.core.DimensionUtils;
import app.core.StringUtils;
import app.core.ValueProvider2;
import app.core.ViewBindings;
import app.core.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills itself from view_about_dialog and holds the five child views in binding. A missing child
 * makes the constructor throw.
 */
public final class AboutDialogView extends LinearLayout {
    public final AboutDialogBinding binding;

    public AboutDialogView(Context context) {
        this(context, null);
    }

    public AboutDialogView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing this as root attaches the inflated children straight to this layout, so the
        // lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.view_about_dialog, this);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was missing.
        int i = R.id.button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(i, this);
        if (materialButton != null) {
            i = R.id.caption;
            TextView textView = (TextView) ViewBindings.findChildViewById(i, this);
            if (textView != null) {
                i = R.id.imageView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(i, this);
                if (imageView != null) {
                    i = R.id.message;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(i, this);
                    if (textView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(i, this);
                        if (textView3 != null) {
                            this.binding = new AboutDialogBinding(materialButton, textView, imageView, textView2, textView3);
                            // 1 is Gravity.CENTER_HORIZONTAL here and LinearLayout.VERTICAL on the
                            // next line.
                            setGravity(1);
                            setOrientation(1);
                            // Padding is 16dp on the sides and bottom and 32dp on top.
                            setPadding(DimensionUtils.dp(16), DimensionUtils.dp(32), DimensionUtils.dp(16), DimensionUtils.dp(16));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i is that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    /**
     * Title, message, image and button text are always overwritten. The caption is set only when
     * it has visible text.
     */
    public final void setDialogData(AboutDialogData aboutDialogData) {
        Intrinsics.checkNotNullParameter(aboutDialogData, "dialogModel");
        AboutDialogBinding aboutDialogBinding = this.binding;
        aboutDialogBinding.title.setText(aboutDialogData.title);
        TextView textView = aboutDialogBinding.caption;
        String caption = aboutDialogData.caption;
        // A null or blank caption sets the caption view to GONE, so it takes no space.
        if (caption == null || StringUtils.isBlank(caption)) {
            Intrinsics.checkNotNullExpressionValue(textView, "caption");
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(caption);
            textView.setVisibility(View.VISIBLE);
        }
        aboutDialogBinding.message.setText(aboutDialogData.message);
        aboutDialogBinding.imageView.setImageResource(aboutDialogData.drawableRes);
        aboutDialogBinding.button.setText(aboutDialogData.button);
    }

    public final void setOnButtonClickListener(ValueProvider2 valueProvider2) {
        Intrinsics.checkNotNullParameter(valueProvider2, "onClicked");
        ViewUtils.setOnClickListener(this.binding.button, new ButtonClickAdapter(valueProvider2, 0));
    }
}
