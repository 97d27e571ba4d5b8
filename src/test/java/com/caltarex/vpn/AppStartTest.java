package com.caltarex.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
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
        // mobile data comes up beside the Wi-Fi and goes away again; the Wi-Fi stays, and so does the IP
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network cellular = ShadowNetwork.newInstance(100);
        shadowOf(connectivity).addNetwork(cellular, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        Screen.comesUp(cellular, NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).removeNetwork(cellular);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) callback.onLost(cellular);
        screen.idle();
        assertTrue(screen.texts().toString(), screen.texts().contains("127.0.0.1"));
    }
}
