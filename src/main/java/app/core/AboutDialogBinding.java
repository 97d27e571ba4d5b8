/*
 * Holds the five views of the about dialog as final fields, set once in the constructor, so
 * callers read the button, caption, image, message and title without looking them up again.
 */
package app.core;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of view_about_dialog, bound by AboutDialogView.
 */
public final class AboutDialogBinding {
    public final MaterialButton button;
    public final TextView caption;
    public final ImageView imageView;
    public final TextView message;
    public final TextView title;

    public AboutDialogBinding(MaterialButton button, TextView caption, ImageView imageView, TextView message, TextView title) {
        this.button = button;
        this.caption = caption;
        this.imageView = imageView;
        this.message = message;
        this.title = title;
    }
}
