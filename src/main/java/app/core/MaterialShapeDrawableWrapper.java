/*
 * Drawable that forwards drawing, bounds, state, alpha, color filter, tint and shape to an inner
 * drawable kept in a DrawableState, which also serves as its constant state. Drawing happens only
 * while the state's shouldDraw flag is set, and onStateChange recomputes that flag from each new
 * state set. mutate replaces the state with a new DrawableState built from the current one.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class MaterialShapeDrawableWrapper extends Drawable implements ShapeAwareDrawable {

    public DrawableState drawableState;

    public MaterialShapeDrawableWrapper(DrawableState drawableState) {
        this.drawableState = drawableState;
    }

    @Override
    public final void draw(Canvas canvas) {
        DrawableState drawableState = this.drawableState;
        if (drawableState.shouldDraw) {
            drawableState.drawable.draw(canvas);
        }
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return this.drawableState;
    }

    @Override
    public final int getOpacity() {
        this.drawableState.drawable.getClass();
        // The getClass call throws if the inner drawable is null; the opacity returned is always
        // the fixed value -3.
        return -3;
    }

    @Override
    public final boolean isStateful() {
        // Reports itself as stateful so that state changes keep arriving at onStateChange, which
        // drives shouldDraw.
        return true;
    }

    @Override
    public final Drawable mutate() {
        // Returns this same wrapper after swapping in a new DrawableState built from the old one.
        this.drawableState = new DrawableState(this.drawableState);
        return this;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Keeps the inner drawable's bounds equal to the wrapper's bounds.
        this.drawableState.drawable.setBounds(rect);
    }

    @Override
    public final boolean onStateChange(int[] iArr) {
        boolean z;
        // The result is true when the base class, the inner drawable or the shouldDraw flag
        // reports a change.
        boolean onStateChange = super.onStateChange(iArr);
        if (this.drawableState.drawable.setState(iArr)) {
            z = true;
        } else {
            z = onStateChange;
        }
        boolean d = DrawableStateUtils.shouldDraw(iArr);
        DrawableState drawableState = this.drawableState;
        // Example: a state set that turns shouldDraw from false to true returns true, even if the
        // inner drawable ignored that state set.
        if (drawableState.shouldDraw != d) {
            drawableState.shouldDraw = d;
            onStateChange = true;
        } else {
            onStateChange = z;
        }
        return onStateChange;
    }

    @Override
    public final void setAlpha(int i) {
        this.drawableState.drawable.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.drawableState.drawable.setColorFilter(colorFilter);
    }

    @Override
    public final void setShapeAppearanceModel(ShapeModel shapeModel) {
        this.drawableState.drawable.setShapeAppearanceModel(shapeModel);
    }

    @Override
    public final void setTint(int i) {
        this.drawableState.drawable.setTint(i);
    }

    @Override
    public final void setTintList(ColorStateList colorStateList) {
        this.drawableState.drawable.setTintList(colorStateList);
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.drawableState.drawable.setTintMode(mode);
    }
}
