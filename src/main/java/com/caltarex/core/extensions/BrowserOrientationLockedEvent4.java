/*
 * Analytics non-fatal event with a fixed message, a null second argument and the number 6.
 */
package com.caltarex.core.extensions;

import com.caltarex.core.analytics.exception.NonFatalEvent;

public final class BrowserOrientationLockedEvent4 extends NonFatalEvent {
    public BrowserOrientationLockedEvent4()
    {
        super("Browser orientation locked after using player", null, 6);
    }
}
