/*
 * Holds the views of the vertical rich snackbar, which the caller finds and hands to the public
 * constructor; getRoot answers with rootView.
 */
package com.caltarex.component.snackbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/** View binding of layout view_snackbar_rich_vertical (written like generated code). */
public final class VerticalSnackbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    /**
     * This field is kept separately from rootView, and only rootView serves as the binding's root.
     */
    public final ConstraintLayout rootLayout;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Arguments are stored exactly as passed, with no lookup or null check.
     */
    public VerticalSnackbarBinding(ConstraintLayout rootView, ImageView image, MaterialButton negativeButton, MaterialButton positiveButton, ConstraintLayout rootLayout, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.rootLayout = rootLayout;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
