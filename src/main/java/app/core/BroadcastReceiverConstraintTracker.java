/*
 * Computes a WorkManager log tag once, when the class is first loaded, so every getTag call
 * returns that same string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class BroadcastReceiverConstraintTracker {
    private static final String TAG;

    static {
        String tagWithPrefix = androidx.work.Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        TAG = tagWithPrefix;
    }

    public static final String getTag() {
        return TAG;
    }
}
