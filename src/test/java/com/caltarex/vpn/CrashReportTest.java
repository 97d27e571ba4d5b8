package com.caltarex.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.BugsnagReporter;
import com.bugsnag.android.Bugsnag;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.AnalyticsEndpoints;
import stubs.server.LocalBackend;

/**
 * J32: the crash reporter started at start-up stores a crash of an app thread and sends it at the next
 * start; after the user turns crash reports off, the next start sends none, and a crash made while they
 * were off is not sent once they are on again.
 */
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
    public void aCrashIsReportedAtTheNextStartUntilCrashReportsAreTurnedOff() throws Exception {
        Screen.launch();
        crash("first crash");
        Screen screen = restart();
        assertTrue(AnalyticsEndpoints.bugsnagReports.toString(), reported("first crash", 15_000));

        // The user turns "Send crash reports" off in the privacy settings.
        screen.tap("Settings");
        screen.tap("Privacy");
        screen.tap("Send crash reports");
        crash("second crash");
        screen = restart();
        assertFalse(AnalyticsEndpoints.bugsnagReports.toString(), reported("second crash", 3_000));

        // Turned on again: the next start still sends nothing of the crash made while it was off.
        screen.tap("Settings");
        screen.tap("Privacy");
        screen.tap("Send crash reports");
        restart();
        assertFalse(AnalyticsEndpoints.bugsnagReports.toString(), reported("second crash", 5_000));
    }

    /** A thread of the app dies of an uncaught exception. */
    private static void crash(String message) throws InterruptedException {
        Thread thread = new Thread(() -> { throw new IllegalStateException(message); });
        thread.start();
        thread.join();
    }

    /**
     * On the phone the crash ends the process and the app is started again on the same disk: here the
     * process's crash reporter client, its handler and Koin go, and the Application's start-up runs again.
     */
    private static Screen restart() throws Exception {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        Field client = Bugsnag.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, null);
        BugsnagReporter.started = false;
        Thread.setDefaultUncaughtExceptionHandler(null);
        RuntimeEnvironment.getApplication().onCreate();
        return Screen.launch();
    }

    private static boolean reported(String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (AnalyticsEndpoints.bugsnagReports.toString().contains(text)) return true;
            Thread.sleep(100);
        }
        return false;
    }
}
