/*
 * Wraps a given String by handing it to the OptionalString constructor.
 */
package app.core;

/**
 * A present OptionalString.
 */
public final class PresentString extends OptionalString {
    public PresentString(String value) {
        super(value);
    }
}
