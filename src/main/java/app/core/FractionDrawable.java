/*
 * Passes a FractionSource to FractionBase and always reports a fraction of zero.
 */
package app.core;

public final class FractionDrawable extends FractionBase {
    public FractionDrawable(final FractionSource source) {
        super(source);
    }

    @Override
    public final float getFraction() {
        return 0.0F;
    }
}
