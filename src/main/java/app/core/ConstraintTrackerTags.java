/*
 * Computes a prefixed logging tag once, at class load, through the work library's Logger,
 * null-checks it, and returns it from a static getter.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the log tag used by constraint trackers.
 */
public abstract class ConstraintTrackerTags {

    private static final String TAG;

    static {
        String tag = androidx.work.Logger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tag, "tagWithPrefix(\"ConstraintTracker\")");
        TAG = tag;
    }

    public static final String getTag() {
        return TAG;
    }

}
