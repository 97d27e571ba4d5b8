package com.caltarex.vpn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import com.pelnerio.vpn.MunityVpnService;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import stubs.server.LocalBackend;
import stubs.tun.ShadowVpnServiceBuilder;

/** Connect and disconnect from the main screen, through the tunnel service and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ConnectTest {
    private LocalBackend backend;
    private ServiceController<MunityVpnService> service;
    private Screen screen;

    @Before
    public void startBackend() throws Exception {
        // the tunnel listener on a free port, so the test needs no root (the engine stand-in follows it)
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("backend.tunnel.port", String.valueOf(free.getLocalPort()));
        }
        backend = new LocalBackend();
        backend.start();
    }

    @After
    public void stopAll() {
        if (service != null) service.destroy();
        backend.stop();
        System.clearProperty("backend.tunnel.port");
    }

    /** Runs the service intents the app started (Robolectric only records startService). */
    private void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) service = Robolectric.buildService(MunityVpnService.class, intent).create().startCommand(0, 1);
            else service.withIntent(intent).startCommand(0, 2);
        }
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            runStartedServices();
            Thread.sleep(50);
            screen.idle();
        }
        assertTrue("timed out: " + screen.texts(), condition.getAsBoolean());
    }

    @Test
    public void connectShowsConnectedAndDisconnectShowsDisconnected() throws Exception {
        // the user granted notifications before (the rationale dialog is not this job)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Screen.onWifi();
        screen = Screen.launch();
        Screen.onWifi();
        // the user gave the VPN consent before: prepare() answers null
        ShadowVpnService.setPrepareResult(null);
        screen.tap("Connect");
        // the listener records the tunnel on its own thread: wait for both
        await(() -> screen.texts().contains("Connected") && backend.engine.openTunnels() == 1);
        screen.tap("Disconnect");
        await(() -> screen.texts().contains("Disconnected"));
        await(() -> backend.engine.openTunnels() == 0);
    }
}
