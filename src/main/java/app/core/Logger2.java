/*
 * Logging interface with error, debug and info methods and a default LogSink constant.
 */
package app.core;

public interface Logger2 {

    LogSink defaultSink = LogSink.DEFAULT;

    void logError(String tag, Throwable throwable);

    void logDebug(String tag);

    void logInfo(String message);
}
