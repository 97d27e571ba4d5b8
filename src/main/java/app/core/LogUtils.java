package app.core;

import android.util.Log;

/** The tunnel service's debug log line. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("MunityVpnService", message);
    }
}
