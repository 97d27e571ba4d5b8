package app.core;

/**
 * Builds messages that name a type.
 */
public final class StringHelpers {
    public static String appendClassName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }
}
