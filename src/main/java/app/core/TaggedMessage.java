package app.core;

/**
 * tag must be non-null; message may be null.
 */
public final class TaggedMessage {
    public final String tag;
    public final String message;

    public TaggedMessage(String tag, String message) {
        KotlinIntrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.message = message;
    }
}
