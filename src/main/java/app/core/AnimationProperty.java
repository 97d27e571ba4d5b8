/*
 * Exposes two animatable values through one Android Property, with the behaviour picked by mode.
 * Mode 0 reads and writes the label opacity of an ExtendedFloatingActionButton as a fraction
 * measured against the alpha of the button's state color taken from N. Mode 1 reads and writes an
 * ImageView's image matrix. Each constructor fixes mode and target together, and both get and set
 * switch on mode, so target is always the type that mode expects.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Mode 0 animates the label opacity of an {@link ExtendedFloatingActionButton};
 * mode 1 animates the image matrix of an {@link ImageView}.
 */
public final class AnimationProperty extends Property {
    public final int mode;
    public final Object target;

    /**
     * Mode 1 constructor. It creates a single Matrix that every get call overwrites and returns,
     * so a caller that keeps a returned Matrix sees it change on the next get.
     */
    public AnimationProperty() {
        super(Matrix.class, "imageMatrixProperty");
        mode = 1;
        target = new Matrix();
    }

    /**
     * Mode 0 constructor. The motion's button supplies the default color of N, which is the
     * fallback when the animated button's drawable state matches no entry.
     */
    public AnimationProperty(ExtendedFabMotion motion) {
        super(Float.class, "LABEL_OPACITY_PROPERTY");
        mode = 0;
        target = motion;
    }

    @Override
    public final Object get(Object o) {
        switch (mode) {
            case 0:
                {
                    ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) o;
                    // Looks up the color of N for the button's current drawable state and keeps
                    // only its alpha, which serves as the full-opacity reference.
                    int alpha = Color.alpha(button.N.getColorForState(button.getDrawableState(),
                            ((ExtendedFabMotion) this.target).button.N.getDefaultColor()));
                    // The current text alpha is divided by that reference. For example, a text
                    // alpha of 128 against a state alpha of 255 gives about 0.502 before lerp is
                    // applied.
                    return AnimationMath.lerp(0.0F, 1.0F, Color.alpha(button.getCurrentTextColor()) / 255.0F / (alpha / 255.0F));
                }
            default:
                {
                    ImageView view = (ImageView) o;
                    Matrix matrix = (Matrix) this.target;
                    // Copies the view's current image matrix into the shared Matrix, so the caller
                    // gets a value and not the view's own object.
                    matrix.set(view.getImageMatrix());
                    return matrix;
                }
        }
    }

    @Override
    public final void set(Object o, Object value) {
        switch (mode) {
            case 0:
                {
                    ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) o;
                    Float fraction = (Float) value;
                    // Takes the same state color as get, so that get and set measure opacity
                    // against the same reference alpha.
                    int colorForState = button.N.getColorForState(button.getDrawableState(),
                            ((ExtendedFabMotion) target).button.N.getDefaultColor());
                    // Builds a flat color list with the state color's RGB. Its alpha is lerp
                    // between 0 and the state alpha as a fraction, scaled back to 0–255, and the
                    // int cast truncates it.
                    ColorStateList list = ColorStateList.valueOf(Color.argb((int) (AnimationMath.lerp(0.0F,
                            Color.alpha(colorForState) / 255.0F, fraction.floatValue()) * 255.0F), Color.red(colorForState),
                            Color.green(colorForState), Color.blue(colorForState)));
                    // Only at exactly 1.0 is the original list from N passed back, so per-state
                    // colors return once the animation ends. Any other fraction, including values
                    // just under 1, gets the single-color list.
                    if (fraction.floatValue() == 1.0F) {
                        button.g(button.N);
                    } else {
                        button.g(list);
                    }
                    return;
                }
            default:
                ((ImageView) o).setImageMatrix((Matrix) value);
                return;
        }
    }
}
