/*
 * Callback that requests a permission given an activity and window state.
 */
package app.core;

import android.app.Activity;

public interface PermissionResultListener {
    void requestPermission(final Activity activity, final WindowState state);
}
