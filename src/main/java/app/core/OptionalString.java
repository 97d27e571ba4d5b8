package app.core;

/**
 * A string that may be absent (ABSENT holds null).
 */
public class OptionalString {
    public static final OptionalString ABSENT = new OptionalString(null);

    public final String value;

    public OptionalString(String value) {
        this.value = value;
    }
}
