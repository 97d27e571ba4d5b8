/*
 * Names two ways a lifecycle-bound block can count as complete: when it finishes or when it is
 * cancelled. getEntries returns the cached entries.
 */
package com.caltarex.core.extensions;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum LifecycleBlockCompletionStrategy {
    COMPLETE_WHEN_FINISHED,
    COMPLETE_WHEN_CANCELLED;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
