package app.core;

import com.bugsnag.android.Event;
import com.bugsnag.android.OnErrorCallback;

/**
 * The error callback BugsnagReporter adds to the Bugsnag configuration (kind 1): it answers the
 * privacy preferences at the time of the error, so an event made while crash reporting is off is
 * dropped and never sent.
 */
public final class ReportCallback implements OnErrorCallback {
    public final int kind;

    public ReportCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onError(Event event) {
        return PrivacyPreferences.INSTANCE.isCrashReportingEnabled();
    }
}
