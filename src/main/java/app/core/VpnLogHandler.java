/*
 * Appends each record passed to publish to the static MunityVpnService.sessionLog string as its
 * level, a space, its message and a newline. publish is synchronized on the one instance, and
 * flush and close do nothing.
 */
package app.core;

import com.pelnerio.vpn.MunityVpnService;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

/** Keeps the tunnel service's log records of the session in MunityVpnService.sessionLog. */
public final class VpnLogHandler extends Handler {
    public static final VpnLogHandler INSTANCE = new VpnLogHandler();

    private VpnLogHandler() {
    }

    @Override
    public synchronized void publish(LogRecord record) {
        MunityVpnService.sessionLog = MunityVpnService.sessionLog + record.getLevel() + " " + record.getMessage() + "\n";
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
