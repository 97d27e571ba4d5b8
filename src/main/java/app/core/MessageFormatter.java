package app.core;

/** Builds toString texts: appends a value and a suffix to a started builder. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
