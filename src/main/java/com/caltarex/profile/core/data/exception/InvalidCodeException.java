/*
 * Checked exception with an empty message, distinguished only by its type.
 */
package com.caltarex.profile.core.data.exception;

public final class InvalidCodeException extends Exception {
    public InvalidCodeException() {
        super("");
    }
}
