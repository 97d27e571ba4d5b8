/*
 * Static helper asking an Activity whether to show a permission rationale.
 */
package app.core;

import android.app.Activity;

public abstract class PermissionRationale
{
    public static boolean shouldShowRationale(final Activity activity, final String s) {
        return activity.shouldShowRequestPermissionRationale(s);
    }
}
