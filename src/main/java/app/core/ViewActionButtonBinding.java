/*
 * Gives callers the four views of one action-button row as fields, so they need no id lookups. The
 * constructor only stores the views it is given, and it does no checks. The row layout serves as
 * the root as well as a named field.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The views of view_action_button: the row (root), its text, the text's fading-edge holder and the image. */
public final class ViewActionButtonBinding implements ViewBinding {
    @NonNull public final LinearLayout buttonLayout;
    @NonNull public final TextView buttonText;
    @NonNull public final View fadingEdgeLayout;
    @NonNull public final ImageView imageButton;

    public ViewActionButtonBinding(@NonNull LinearLayout buttonLayout, @NonNull TextView buttonText,
            @NonNull View fadingEdgeLayout, @NonNull ImageView imageButton) {
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
        this.fadingEdgeLayout = fadingEdgeLayout;
        this.imageButton = imageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object as buttonLayout, because the row is the root of this layout.
        return buttonLayout;
    }
}
