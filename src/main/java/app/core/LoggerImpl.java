package app.core;

import android.util.Log;

import com.caltarex.vpnclient.VpnLogService;

/**
 * The log of the VPN client, on the platform log.
 */
public final class LoggerImpl implements VpnLogService {
    @Override
    public final void log(String tag, String message, String throwable) {
        Log.d(tag, throwable == null ? message : message + "\n" + throwable);
    }
}
