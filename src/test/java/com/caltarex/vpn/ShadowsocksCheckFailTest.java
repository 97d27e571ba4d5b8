package com.caltarex.vpn;

import static com.caltarex.vpn.ShadowsocksHost.dialogTexts;
import static com.caltarex.vpn.ShadowsocksHost.tapInDialog;
import static com.caltarex.vpn.ShadowsocksHost.waitFor;
import static com.caltarex.vpn.ShadowsocksHost.waitForDialog;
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
 * J5's error path: with the shadowsocks configuration (vpn_config_de.json), a connection check the
 * check domain fails stops ss-local and shows the VPN error dialog; once the domain answers,
 * Retry connects through the same provider and binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "de-rDE")
public class ShadowsocksCheckFailTest {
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
    public void failedConnectionCheckShowsErrorDialogAndRetryConnects() throws Exception {
        host.checkDown.set(true);
        Screen.onWifi();
        Screen screen = Screen.launch();
        Screen.onWifi();
        host.offerShadowsocksService();
        tapInDialog(screen, "Ok");
        ShadowVpnService.setPrepareResult(null);
        screen.tap("Connect");
        host.startRequestedService(screen);
        // the check fails: ss-local is stopped, the screen shows Disconnected under the VPN error dialog
        waitFor(screen, "Disconnected");
        waitForDialog(screen, "Retry");
        assertTrue(host.checks.get() > 0);
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Warning") && dialogTexts().contains("Cancel"));
        try {
            host.fetchThroughSsLocal("/v1/check");
            fail("ss-local still listens after the failed check");
        } catch (ConnectException expected) {
        }

        // the check domain answers again: Retry connects through the same binding
        host.checkDown.set(false);
        tapInDialog(screen, "Retry");
        host.startRequestedService(screen);
        waitFor(screen, "Connected");
    }
}
