package com.caltarex.vpn.selectserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.core.VpnPreferences;
import com.caltarex.vpn.Screen;
import com.pelnerio.vpn.MunityVpnService;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import stubs.server.LocalBackend;
import stubs.tun.ShadowVpnServiceBuilder;

/** J8 while connected: a server chosen in the list reconnects the tunnel, and the main screen shows it Connected. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnServiceBuilder.class)
public class ChangeServerWhileConnectedTest {
    private LocalBackend backend;
    private ServiceController<MunityVpnService> service;
    private Screen screen;

    @Before
    public void startBackend() throws Exception {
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
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void choosingAnotherServerWhileConnectedReconnectsToIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        Screen.onWifi();
        screen = Screen.launch();
        Screen.onWifi();
        ShadowVpnService.setPrepareResult(null);
        screen.tap("Connect");
        await(() -> screen.texts().contains("Connected"));
        long tunnelsBefore = backend.engine.tunnelConnections.get();

        screen.tap("Change");
        screen.tap("Netherlands");
        // the old tunnel is closed and a new one is opened for the chosen server
        await(() -> screen.texts().contains("Connected") && backend.engine.tunnelConnections.get() > tunnelsBefore);
        assertTrue(screen.texts().toString(), screen.texts().contains("Netherlands"));
        await(() -> backend.engine.openTunnels() == 1);
        assertEquals("nl", VpnPreferences.INSTANCE.getSelectedVpnServerId());
    }

    /** Runs the service intents the app started (Robolectric only records startService). */
    private void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // a service that stopped itself is gone on a phone: the next start creates a new one
            if (service != null && shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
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
}
