/*
 * Abstract base whose subclasses report a float fraction from getFraction.
 */
package app.core;

public abstract class FractionBase {

    public FractionBase(FractionSource source) {
    }

    public abstract float getFraction();
}
