package app.core;

import android.content.Context;

/**
 * The application context BugsnagReporter reads the keyboard setting through.
 */
public final class SessionState {
    public final Context context = AppContext.requireContext();
}
