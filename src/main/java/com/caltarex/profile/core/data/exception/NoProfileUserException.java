/*
 * Checked exception whose fixed message says there is no Profile authorization.
 */
package com.caltarex.profile.core.data.exception;

public final class NoProfileUserException extends Exception {
    public NoProfileUserException() {
        super("Not authorized in Example Profile.");
    }
}
