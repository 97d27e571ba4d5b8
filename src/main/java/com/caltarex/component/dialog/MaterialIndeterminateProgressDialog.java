package com.caltarex.component.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.core.MaterialDialog;
import app.core.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

/**
 * A dialog the user cannot cancel, with a circular indicator and a loading title.
 */
public final class MaterialIndeterminateProgressDialog extends MaterialDialog {
    public MaterialIndeterminateProgressDialog(Context context) {
        super(context, MaterialDialog$Style.DEFAULT);
        // No parent and no attach, because the view becomes the dialog's custom view rather than a
        // child here.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_progress_indeterminate, null, false);
        int i = R.id.progressBar;
        // The indicator is only checked for presence and not kept.
        if (((CircularProgressIndicator) ViewBindings.findChildViewById(i, inflate)) != null) {
            i = R.id.title;
            TextView textView = (TextView) ViewBindings.findChildViewById(i, inflate);
            if (textView != null) {
                DialogConfigurator configurator = (DialogConfigurator) this.builder;
                // 25 is 16 + 8 + 1. Bit 8 is set (25 & 8 = 8), so no ScrollView wrapper is added.
                DialogConfigurator.setCustomView$default(configurator, (LinearLayout) inflate, 25);
                // With this false, back presses and outside touches do not dismiss the dialog.
                configurator.builder.P.mCancelable = false;
                String string = context.getString(com.caltarex.resources.R.string.dialog_loading);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(string);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
