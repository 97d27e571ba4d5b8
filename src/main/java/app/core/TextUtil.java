package app.core;

/**
 * Builds messages that name a type.
 */
public final class TextUtil {
    public static String appendTypeName(Class type, StringBuilder builder, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }
}
