package app.core;

/**
 * Tells whether a text is styled.
 */
public interface TextMatcher {
    boolean isStyledText(CharSequence sequence);
}
