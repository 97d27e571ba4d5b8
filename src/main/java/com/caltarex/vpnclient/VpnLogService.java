package com.caltarex.vpnclient;

public interface VpnLogService {
    /**
     * The throwable arrives as a string, not as an exception object.
     */
    void log(String tag, String message, String throwable);
}
