/*
 * Supplies a ShapeableImageView's outline from its shape state. When the view's t field is set, it
 * builds a ShapeOutlineDrawable into the view's s field on first use, sets its bounds from m and
 * lets it fill the outline.
 */
package app.core;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    /**
     * Reused on every call, so no Rect is created per outline request.
     */
    public final Rect bounds = new Rect();

    public ShapeableImageOutlineProvider(final ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        final ShapeableImageView imageView = this.shapeView;
        // Without t, the outline is left untouched.
        if (imageView.t == null) {
            return;
        }

        // Created once and kept on the view; later calls reuse it.
        if (imageView.s == null) {
            imageView.s = new ShapeOutlineDrawable(imageView.t);
        }

        // m is rounded into integer bounds, because setBounds takes a Rect.
        imageView.m.round(bounds);
        imageView.s.setBounds(bounds);
        imageView.s.getOutline(outline);
    }
}
