package app.core;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

/**
 * The error callback BugsnagReporter adds to the Bugsnag configuration; every report is sent.
 */
public final class ReportCallback implements OnErrorCallback {
    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onError(Event event) {
        return true;
    }
}
