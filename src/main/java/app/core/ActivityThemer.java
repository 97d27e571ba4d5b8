package app.core;

import android.app.Activity;

/**
 * Applies the app theme to an activity before its views are inflated.
 */
public final class ActivityThemer {
    public static void applyTheme(Activity activity) {
        activity.setTheme(com.caltarex.component.R.style.Theme_Aloha);
    }
}
