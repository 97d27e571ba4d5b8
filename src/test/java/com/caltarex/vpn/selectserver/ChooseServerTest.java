/*
 * Launches the main screen against a local backend, opens the server list through Change, checks
 * that it offers the fastest-server entry, Germany and Netherlands, then picks Germany. The test
 * expects three results from that one choice: the main screen names Germany, the stored server id
 * is "de", and no exception reached the test thread's uncaught handler. The backend starts before
 * the test and stops after it, and Koin is stopped so the next test's Application can start it
 * again.
 */
package com.caltarex.vpn.selectserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.VpnPreferences;
import com.caltarex.vpn.Screen;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.LocalBackend;

/** J8 choose a server (and J2 the selected server on the main screen): main screen → Change → list → a server → back. */
@RunWith(RobolectricTestRunner.class)
public class ChooseServerTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Koin refuses a second start while one is running, so a later test's Application would
        // fail at launch without this.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aServerChosenInTheListShowsOnTheMainScreenAndIsStored() throws Exception {
        // What would crash the app on the phone (an exception no code catches on the main thread).
        List<Throwable> crashes = new ArrayList<>();
        // Installed before launch so that exceptions thrown during startup are recorded too; the
        // list must still be empty at the end.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Screen screen = Screen.launch();
        // A fresh launch must not start connecting on its own.
        assertFalse(screen.texts().toString(), screen.texts().contains("Connecting"));
        screen.tap("Change");
        List<String> list = screen.texts();
        System.out.println("Server list: " + list);
        // Read from resources so the expected label follows the string for the current locale.
        String fastest = RuntimeEnvironment.getApplication().getString(com.caltarex.resources.R.string.vpn_country_fastest_server);
        assertTrue(list.toString(), list.contains(fastest));
        assertTrue(list.toString(), list.contains("Germany"));
        assertTrue(list.toString(), list.contains("Netherlands"));
        screen.tap("Germany");
        List<String> main = screen.texts();
        System.out.println("Main screen: " + main);
        assertTrue(main.toString(), main.contains("Change"));
        assertTrue(main.toString(), main.contains("Germany"));
        assertTrue(crashes.toString(), crashes.isEmpty());
        // The screen shows the country name, while the preferences keep the server id.
        assertEquals("de", VpnPreferences.INSTANCE.getSelectedVpnServerId());
    }
}
