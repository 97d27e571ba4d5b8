package com.caltarex.vpn.selectserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.VpnPreferences;
import com.caltarex.vpn.Screen;
import com.caltarex.vpn.TunnelHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.tun.ShadowVpnServiceBuilder;

/** J8 while connected: a server chosen in the list reconnects the tunnel, and the main screen shows it Connected. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ChangeServerWhileConnectedTest {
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
    public void choosingAnotherServerWhileConnectedReconnectsToIt() throws Exception {
        Screen screen = TunnelHost.launchConsented();
        screen.tap("Connect");
        host.await(screen, () -> screen.texts().contains("Connected"));
        long tunnelsBefore = host.backend.engine.tunnelConnections.get();

        screen.tap("Change");
        screen.tap("Netherlands");
        // the old tunnel is closed and a new one is opened for the chosen server
        host.await(screen, () -> screen.texts().contains("Connected") && host.backend.engine.tunnelConnections.get() > tunnelsBefore);
        assertTrue(screen.texts().toString(), screen.texts().contains("Netherlands"));
        host.await(screen, () -> host.backend.engine.openTunnels() == 1);
        assertEquals("nl", VpnPreferences.INSTANCE.getSelectedVpnServerId());
    }
}
