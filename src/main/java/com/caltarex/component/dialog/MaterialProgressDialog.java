package com.caltarex.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.core.MaterialDialog;
import app.core.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog the user cannot cancel, with a linear indicator and a loading title.
 */
public final class MaterialProgressDialog extends MaterialDialog {
    public MaterialProgressDialog(Context context) {
        super(context, MaterialDialog$Style.DEFAULT);
        // No parent and no attach, because the view becomes the dialog's custom view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null, false);
        int i = R.id.progress;
        // The progress text, bar and subtitle are only checked for presence. Just the title is
        // kept.
        if (((TextView) ViewBindings.findChildViewById(i, inflate)) != null) {
            i = R.id.progressBar;
            if (((LinearProgressIndicator) ViewBindings.findChildViewById(i, inflate)) != null) {
                i = R.id.subtitle;
                if (((TextView) ViewBindings.findChildViewById(i, inflate)) != null) {
                    i = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(i, inflate);
                    if (title != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout root = (LinearLayout) inflate;
                        DialogConfigurator configurator = (DialogConfigurator) MaterialProgressDialog.this.builder;
                        // 25 has bit 8 set (25 & 8 = 8), so the view is not wrapped in a
                        // ScrollView.
                        DialogConfigurator.setCustomView$default(configurator, root, 25);
                        // With this false, back presses and outside touches do not dismiss the
                        // dialog.
                        configurator.builder.P.mCancelable = false;
                        String str = context.getString(com.caltarex.resources.R.string.dialog_loading);
                        Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                        title.setText(str);
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
