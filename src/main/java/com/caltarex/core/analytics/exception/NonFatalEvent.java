package com.caltarex.core.analytics.exception;

public abstract class NonFatalEvent extends Exception {
    // Bit 2 of the mask marks the cause as omitted, leaving it null.
    public NonFatalEvent(String str, Exception exc, int mask) {
        super(str, (mask & 2) != 0 ? null : exc);
    }

    /**
     * The boolean is never read, and the cause is always kept.
     */
    public NonFatalEvent(String str, Throwable cause, boolean marker) {
        super(str, cause);
    }
}
