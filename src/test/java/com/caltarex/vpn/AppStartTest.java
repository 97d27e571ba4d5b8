package com.caltarex.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.LocalBackend;

/**
 * The start: the Application and the launcher activity of the manifest open the main VPN screen.
 * Also the README's start command: it writes target/start.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private final LocalBackend backend = new LocalBackend();

    @Before
    public void startBackend() throws Exception {
        backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Robolectric starts the Application (and Koin) again for each test in this JVM.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void opensTheMainScreenDisconnectedWithAServer() throws Exception {
        Screen screen = Screen.launch();
        List<String> texts = screen.texts();
        screen.screenshot(new File("target", "start.png").getPath());
        System.out.println("On screen: " + texts);
        assertTrue(texts.toString(), texts.contains("Disconnected"));
        assertTrue(texts.toString(), texts.contains("Connect"));
    }

    @Test
    public void showsTheIpOnlyOnceThePhoneHasANetwork() throws Exception {
        // Robolectric's phone starts with no validated network.
        Screen screen = Screen.launch();
        assertFalse(screen.texts().toString(), screen.texts().contains("Your IP:"));
        Screen.onWifi();
        ShadowsocksHost.waitFor(screen, "127.0.0.1");
    }
}
