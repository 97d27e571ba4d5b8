/*
 * Finds the current process's name by matching its pid in ActivityManager's running-process list.
 * It then compares that name with the package name to recognise the main process.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * The name of the running process, and whether it is the app's main process.
 */
public final class ProcessUtils {
    public static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the service or the list is unavailable, and isMainProcess then answers
        // false.
        if (manager == null || manager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }

    public static boolean isMainProcess(Context context) {
        // Calling equals on the package name makes a null process name give false instead of
        // throwing.
        return context.getPackageName().equals(getProcessName(context));
    }
}
