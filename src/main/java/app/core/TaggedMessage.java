/*
 * Pairs a required tag with a message. The tag is null-checked at construction, and the message
 * may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class TaggedMessage {
    public final String tag;
    public final String message;

    public TaggedMessage(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.message = message;
    }
}
