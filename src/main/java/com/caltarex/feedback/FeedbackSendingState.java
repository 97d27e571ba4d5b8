/*
 * States of a feedback submission: idle, sending, sent, error, and sending through email. The
 * entries are cached for getEntries.
 */
package com.caltarex.feedback;

import kotlin.enums.EnumEntries;

import app.core.RuntimeHelpers;

public enum FeedbackSendingState {
    IDLE,
    SENDING,
    SENT,
    ERROR,
    SENDING_VIA_EMAIL;

    private static final EnumEntries $ENTRIES = RuntimeHelpers.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
