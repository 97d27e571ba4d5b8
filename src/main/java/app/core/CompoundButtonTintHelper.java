/*
 * Reads a compound button's drawable and tint from XML attributes and reapplies stored tint
 * settings to its button drawable. loadFromAttributes picks the drawable, preferring the compat
 * attribute over android:button, and hands tint values to CompoundButtonTint. applyButtonTint uses
 * the buttonTintList, buttonTintMode and their has-flags held in this object, so those must be set
 * before it is called.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;

public final class CompoundButtonTintHelper {
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;
    public boolean tintDirty;

    public final CompoundButton compoundButton;

    public CompoundButtonTintHelper(CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    public final void applyButtonTint() {
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(this.compoundButton);
        if (drawable != null) {
            // Does nothing unless a tint list or mode was set explicitly, which leaves an untinted
            // drawable untouched.
            if (this.hasButtonTint || this.hasButtonTintMode) {
                // Mutating first gives the drawable its own state, so the tint does not spread to
                // other drawables that share the same resource.
                Drawable mutated = drawable.mutate();
                if (this.hasButtonTint) {
                    DrawableCompat.setTintList(mutated, this.buttonTintList);
                }
                if (this.hasButtonTintMode) {
                    DrawableCompat.setTintMode(mutated, this.buttonTintMode);
                }
                // A freshly mutated stateful drawable is given the button's current state, so it
                // draws for that state, such as checked, right away.
                if (mutated.isStateful()) {
                    mutated.setState(this.compoundButton.getDrawableState());
                }
                this.compoundButton.setButtonDrawable(mutated);
            }
        }
    }

    public final void loadFromAttributes(AttributeSet attributes, int i) {
        // Attributes are resolved with i as the default style attribute and no default style
        // resource.
        TypedArrayHelper tintArray = TypedArrayHelper.obtain(this.compoundButton.getContext(), attributes, R.styleable.CompoundButton, i, 0);
        TypedArray typedArray = (TypedArray) tintArray.wrapped;
        CompoundButton compoundButton = this.compoundButton;
        ViewSupport.saveAttributeData(compoundButton, compoundButton.getContext(), R.styleable.CompoundButton, attributes, (TypedArray) tintArray.wrapped, i);
        try {
            buttonDrawable:
            {
                // A missing or zero buttonCompat resource, or one that throws NotFoundException,
                // falls through to android:button, while a successful load breaks out and skips
                // it.
                if (typedArray.hasValue(R.styleable.CompoundButton_buttonCompat)) {
                    int resourceId = typedArray.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
                    if (resourceId != 0) {
                        try {
                            this.compoundButton.setButtonDrawable(ResourceDrawables.getDrawable(this.compoundButton.getContext(), resourceId));
                            break buttonDrawable;
                        } catch (Resources.NotFoundException e) {
                            // fall back to android:button
                        }
                    }
                }
                if (typedArray.hasValue(R.styleable.CompoundButton_android_button)) {
                    int resourceId = typedArray.getResourceId(R.styleable.CompoundButton_android_button, 0);
                    if (resourceId != 0) {
                        this.compoundButton.setButtonDrawable(ResourceDrawables.getDrawable(this.compoundButton.getContext(), resourceId));
                    }
                }
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTint)) {
                CompoundButtonTint.setButtonTintList(this.compoundButton, tintArray.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (typedArray.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                // The stored int is read with -1 as its default and converted together with a null
                // fallback mode.
                CompoundButtonTint.setButtonTintMode(this.compoundButton, TintModeParser.parseTintMode(typedArray.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            // Recycled in finally, so the typed array is released even when a drawable lookup
            // throws.
            tintArray.recycle();
        }
    }
}
