package com.caltarex.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.AnalyticsEndpoints;
import stubs.server.LocalBackend;

/** J31: the start sends the app's events (AppStarted, MainScreenShown) to the analytics collector; with UX improvement off none are sent. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsEventsTest {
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
    public void startSendsTheMainScreenEventUntilUxImprovementIsTurnedOff() throws Exception {
        Screen screen = Screen.launch();
        // The user turns "Help improve the app" off in the privacy settings, then leaves the app.
        screen.tap("Settings");
        screen.tap("Privacy");
        screen.tap("Help improve the app");
        leave(screen);
        assertTrue(AnalyticsEndpoints.amplitudeBatches.toString(), uploaded("\"MainScreenShown\"", 15_000));
        assertTrue(AnalyticsEndpoints.amplitudeBatches.toString(), uploaded("\"AppStarted\"", 1_000));

        AnalyticsEndpoints.clear();
        leave(Screen.launch());
        assertFalse(AnalyticsEndpoints.amplitudeBatches.toString(), uploaded("\"MainScreenShown\"", 3_000));
    }

    /** The user leaves the app (home button): the activity pauses and stops, queued events are uploaded. */
    private static void leave(Screen screen) {
        screen.controller.pause().stop();
        screen.idle();
    }

    private static boolean uploaded(String text, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (AnalyticsEndpoints.amplitudeBatches.toString().contains(text)) return true;
            Thread.sleep(100);
        }
        return false;
    }
}
