package com.caltarex.vpn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.tun.ShadowVpnServiceBuilder;

/** Connect and disconnect from the main screen, through the tunnel service and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ConnectTest {
    private TunnelHost host;

    @Before
    public void startBackend() throws Exception {
        host = new TunnelHost();
    }

    @After
    public void stopAll() {
        host.stop();
    }

    @Test
    public void connectShowsConnectedAndDisconnectShowsDisconnected() throws Exception {
        Screen screen = TunnelHost.launchConsented();
        screen.tap("Connect");
        // the listener records the tunnel on its own thread: wait for both
        host.await(screen, () -> screen.texts().contains("Connected") && host.backend.engine.openTunnels() == 1);
        screen.tap("Disconnect");
        host.await(screen, () -> screen.texts().contains("Disconnected"));
        host.await(screen, () -> host.backend.engine.openTunnels() == 0);
    }
}
