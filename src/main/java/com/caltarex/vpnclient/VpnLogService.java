/*
 * Logging sink whose only abstract method is log; logEvent and reportError format a message and
 * log it under VpnProvider.logTag.
 */
package com.caltarex.vpnclient;

import com.caltarex.vpnclient.analytics.ConnectionEvent;

public interface VpnLogService {
    void log(String tag, String message, String throwable);

    default void logEvent(ConnectionEvent event) {
        log(VpnProvider.logTag, event.toString(), null);
    }

    default void reportError(String host, String message, String logs) {
        log(VpnProvider.logTag, "error on " + host + ": " + message, logs);
    }
}
