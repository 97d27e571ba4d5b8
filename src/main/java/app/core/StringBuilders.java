package app.core;

/**
 * Message builders of the preferences and collection classes.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** The builder's text followed by the type's simple name and the suffix. */
    public static String appendClassAndSuffix(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    /** A builder holding the prefix, the value and the suffix, for the caller to go on. */
    public static StringBuilder concat(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
