package com.caltarex.vpn;

import static com.caltarex.vpn.ShadowsocksHost.tapInDialog;
import static com.caltarex.vpn.ShadowsocksHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ConnectException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

/**
 * J5: with the bundled configuration of a region whose vpntype is shadowsocks (vpn_config_de.json),
 * Connect on the main screen runs the shadowsocks provider: the service starts ss-local, the
 * connection check reaches the local backend and the screen shows Connected; Disconnect stops
 * ss-local and the screen shows Disconnected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class ShadowsocksConnectTest {
    private final ShadowsocksHost host = new ShadowsocksHost();

    @Before
    public void setUp() throws Exception {
        host.setUp();
    }

    @After
    public void tearDown() {
        host.tearDown();
    }

    @Test
    public void connectsThroughSsLocalAndDisconnects() throws Exception {
        Screen.onWifi();
        Screen screen = Screen.launch();
        Screen.onWifi();
        host.offerShadowsocksService();

        // The first run shows the VPN privacy policy; the user accepts it, then connects.
        tapInDialog(screen, "Ok");
        // the user gave the VPN consent before: prepare() answers null
        ShadowVpnService.setPrepareResult(null);
        screen.tap("Connect");
        host.startRequestedService(screen);
        waitFor(screen, "Connected");

        assertTrue("connection check reached the backend", host.checks.get() > 0);
        assertEquals("HTTP/1.1 200 OK", host.fetchThroughSsLocal("/v1/check"));

        screen.tap("Disconnect");
        waitFor(screen, "Disconnected");
        try {
            host.fetchThroughSsLocal("/v1/check");
            fail("ss-local still listens after Disconnect");
        } catch (ConnectException expected) {
        }
    }
}
