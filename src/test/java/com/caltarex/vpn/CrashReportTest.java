package com.caltarex.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.BugsnagReporter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.AnalyticsEndpoints;
import stubs.server.LocalBackend;

/** J32: a non-fatal error the app reports reaches the crash collector; with crash reporting off it does not. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
        AnalyticsEndpoints.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Each test's Application starts Koin again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aNonFatalErrorIsReportedUntilCrashReportingIsTurnedOff() throws Exception {
        Screen screen = Screen.launch();
        new BugsnagReporter().reportException(new IllegalStateException("first non-fatal"));
        assertTrue(AnalyticsEndpoints.bugsnagReports.toString(), reported(AnalyticsEndpoints.bugsnagReports, "first non-fatal", 15_000));

        // The user turns "Send crash reports" off in the privacy settings.
        screen.tap("Settings");
        screen.tap("Privacy");
        screen.tap("Send crash reports");
        new BugsnagReporter().reportException(new IllegalStateException("second non-fatal"));
        assertFalse(AnalyticsEndpoints.bugsnagReports.toString(), reported(AnalyticsEndpoints.bugsnagReports, "second non-fatal", 3_000));
    }

    private static boolean reported(java.util.List<String> bodies, String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (bodies.toString().contains(text)) return true;
            Thread.sleep(100);
        }
        return false;
    }
}
